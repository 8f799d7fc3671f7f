/*
 * Read-only Room access to discount items, exposed as a Flow of every row in the table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountItems
import kotlinx.coroutines.flow.Flow

@Dao
interface DiscountItemsDao {
    @Query("SELECT * FROM ${DiscountItems.TABLE_NAME}")
    fun getAll(): Flow<List<DiscountItems>>
}
