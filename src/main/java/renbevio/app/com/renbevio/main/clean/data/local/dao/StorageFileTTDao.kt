/*
 * Gives Room access to storageFileTT: a Flow of all rows that Room re-runs after each change,
 * inserts that replace rows clashing on a unique key, and a delete of every row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileTTEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StorageFileTTDao {

    @Query("SELECT * From storageFileTT")
    fun getAll(): Flow<List<StorageFileTTEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StorageFileTTEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<StorageFileTTEntity>)

    @Query("Delete From storageFileTT")
    fun clearStorageFileTTTable()

}
