/*
 * Gives Room access to storageFileQuestItem. getAll is a Flow that re-emits on every change,
 * inserts replace clashing rows, and the clear call deletes all rows.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StorageFileQuestItemDao {

    @Query("SELECT * From storageFileQuestItem")
    fun getAll(): Flow<List<StorageFileQuestItemEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StorageFileQuestItemEntity)

    /**
     * Writes the whole list within a single Room transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<StorageFileQuestItemEntity>)

    @Query("Delete From storageFileQuestItem")
    fun clearStorageFileQuestItemTable()

}
