/*
 * Room access to the prices attached to twins. Rows can be read by price header id, deleted by
 * twin id singly or in bulk, or cleared entirely. getPricesIds returns the header id of each
 * stored row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PriceForTwinsDao {
    @Query("SELECT * FROM ${PriceForTwinsEntity.TABLE_NAME}")
    fun getAll(): Flow<List<PriceForTwinsEntity?>>

    /**
     * Emits null while no row has this header id, and a single row when several do.
     */
    @Query("SELECT * FROM ${PriceForTwinsEntity.TABLE_NAME} WHERE ${PriceForTwinsEntity.ID_PRICE_HEADER} = :priceHeaderID")
    fun getById(priceHeaderID: String): Flow<PriceForTwinsEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PriceForTwinsEntity): Long

    @Query("DELETE FROM ${PriceForTwinsEntity.TABLE_NAME}")
    fun clearPriceForTwinsTable()

    /**
     * The ids are compared with TWIN_ID; an empty list deletes nothing.
     */
    @Query("DELETE FROM ${PriceForTwinsEntity.TABLE_NAME} WHERE ${PriceForTwinsEntity.TWIN_ID} IN (:ids)")
    fun deleteByTwinsList(ids: List<String>)

    /**
     * Accepts a list whose element type allows null, and every element is written with
     * replace-on-conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<PriceForTwinsEntity?>)

    /**
     * There is no DISTINCT, so the result holds one entry per row, and a header id shared by two
     * rows appears twice.
     */
    @Query("SELECT ${PriceForTwinsEntity.ID_PRICE_HEADER} FROM ${PriceForTwinsEntity.TABLE_NAME}")
    fun getPricesIds():MutableList<String>

    /**
     * The argument is compared with TWIN_ID.
     */
    @Query("DELETE FROM ${PriceForTwinsEntity.TABLE_NAME} WHERE ${PriceForTwinsEntity.TWIN_ID} = :twinID")
    fun deleteByTwinID(twinID:String)
}
