/*
 * Gives Room access to storageFileChannelSales: a Flow of the whole table, single and list inserts
 * that replace clashing rows, and a delete of every row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileChannelSalesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StorageFileChannelSalesDao {

    @Query("SELECT * From storageFileChannelSales")
    fun getAll(): Flow<List<StorageFileChannelSalesEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StorageFileChannelSalesEntity)

    /**
     * Room runs the list insert in one transaction, so if any row fails, none of the list is
     * written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<StorageFileChannelSalesEntity>)

    @Query("Delete From storageFileChannelSales")
    fun clearStorageFileChannelSalesTable()

}
