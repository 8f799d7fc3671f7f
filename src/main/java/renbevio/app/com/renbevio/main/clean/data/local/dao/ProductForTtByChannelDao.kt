/*
 * Room access to the table of products for each TT by channel: observe every row as a Flow, clear
 * the table, and insert one row or a list that replaces rows on key conflict.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductForTtByChannelEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProductForTtByChannelDao {
    @Query("SELECT * FROM ${ProductForTtByChannelEntity.TABLE_NAME}")
    fun getAll(): Flow<List<ProductForTtByChannelEntity>>

    @Query("DELETE FROM ${ProductForTtByChannelEntity.TABLE_NAME}")
    fun clearProductForTtByChannelTable()

    /**
     * Blocking single-row insert; insertList below writes the whole list in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ProductForTtByChannelEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ProductForTtByChannelEntity>)
}
