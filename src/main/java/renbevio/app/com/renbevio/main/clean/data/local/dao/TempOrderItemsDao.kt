/*
 * Gives Room access to the items of a temporary order. The fixed queries read one order's items by
 * tempOrderId, either unsorted or sorted by name. The RawQuery methods run caller-built SQL about
 * remains. Every call blocks.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderItem

@Dao
interface TempOrderItemsDao {

    @Query("SELECT * From tempOrderItems WHERE tempOrderId = :orderHeaderID")
    fun getAll(orderHeaderID: String): List<TempOrderItem>

    @Query("SELECT * From tempOrderItems WHERE tempOrderId = :orderHeaderID ORDER BY name ASC")
    fun getAllSorted(orderHeaderID: String): List<TempOrderItem>

    @RawQuery
    fun getOverRemains(query: SupportSQLiteQuery): List<TempOrderItem>

    @RawQuery
    fun getProductNamesWithNotFilledRemains(query: SupportSQLiteQuery): List<String>

    @RawQuery
    fun updateRemains(query: SupportSQLiteQuery): Int

    /**
     * Items that clash on a unique key are replaced, and the whole list is written in one
     * transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(tempOrderItems: List<TempOrderItem>)
}
