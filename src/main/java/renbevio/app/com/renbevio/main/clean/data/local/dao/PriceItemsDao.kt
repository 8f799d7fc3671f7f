/*
 * Room access to price items. Callers can observe all items or the item for one product, insert,
 * clear the table, and delete the items of one price header or of several.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PriceItemsDao {
    @Query("SELECT * FROM ${PriceItemsEntity.TABLE_NAME}")
    fun getAll(): Flow<List<PriceItemsEntity?>>

    /**
     * Filters on PRODUCT_ID, emitting a single row (or null when none matches) even if several
     * price headers hold that product.
     */
    @Query("SELECT * FROM ${PriceItemsEntity.TABLE_NAME} WHERE " +
            "${PriceItemsEntity.PRODUCT_ID} = :id")
    fun getById(id: String): Flow<PriceItemsEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PriceItemsEntity): Long

    @Query("DELETE FROM ${PriceItemsEntity.TABLE_NAME}")
    fun clearTable()

    /**
     * Use this form for a single price header and the list form below for several; the list form
     * deletes nothing when its list is empty.
     */
    @Query("DELETE FROM ${PriceItemsEntity.TABLE_NAME} WHERE ${PriceItemsEntity.PRICE_HEADER_ID} = :priceHeaders")
    fun deleteByPriceHeaders(priceHeaders:String)


    @Query("DELETE FROM ${PriceItemsEntity.TABLE_NAME} WHERE ${PriceItemsEntity.PRICE_HEADER_ID} IN (:priceHeaders)")
    fun deleteByPriceHeadersList(priceHeaders:List<String>)

    /**
     * Each element is written with INSERT OR REPLACE.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<PriceItemsEntity?>)
}
