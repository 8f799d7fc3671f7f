/*
 * Gives Room access to storageFolders: a Flow of all rows that Room re-runs after each change,
 * inserts that replace rows clashing on a unique key, and a delete of every row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFoldersEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StorageFoldersDao {

    @Query("SELECT * From storageFolders")
    fun getAll(): Flow<List<StorageFoldersEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StorageFoldersEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<StorageFoldersEntity>)

    @Query("Delete From storageFolders")
    fun clearStorageFoldersTable()

}
