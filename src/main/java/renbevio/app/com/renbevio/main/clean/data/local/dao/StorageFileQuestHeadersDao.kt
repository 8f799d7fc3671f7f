/*
 * Gives Room access to storageFileQuestHeaders: a Flow of every row, single and list inserts that
 * replace rows clashing on a unique key, and a delete of all rows.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestHeadersEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StorageFileQuestHeadersDao {

    @Query("SELECT * From storageFileQuestHeaders")
    fun getAll(): Flow<List<StorageFileQuestHeadersEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StorageFileQuestHeadersEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<StorageFileQuestHeadersEntity>)

    /**
     * After this runs, observers of getAll receive an empty list.
     */
    @Query("Delete From storageFileQuestHeaders")
    fun clearStorageFileQuestHeadersTable()

}
