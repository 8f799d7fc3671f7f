/*
 * Gives Room access to storageFiles: a Flow of all rows that Room re-runs after each change,
 * inserts that replace rows clashing on a unique key, and a delete of every row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFilesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StorageFilesDao {

    @Query("SELECT * From storageFiles")
    fun getAll(): Flow<List<StorageFilesEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StorageFilesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<StorageFilesEntity>)

    @Query("Delete From storageFiles")
    fun clearStorageFilesTable()

}
