/*
 * Room access to price headers, keyed by the external price id. Callers can observe all headers or
 * one header, clear the table, delete by id, and insert one row or a list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceHeadersEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PriceHeadersDao {
    @Query("SELECT * FROM ${PriceHeadersEntity.TABLE_NAME}")
    fun getAll(): Flow<List<PriceHeadersEntity?>>

    /**
     * Emits null while no header has this id.
     */
    @Query("SELECT * FROM ${PriceHeadersEntity.TABLE_NAME} WHERE ${PriceHeadersEntity.PRICE_EXT_ID} = :id")
    fun getById(id: String): Flow<PriceHeadersEntity?>

    @Query("DELETE FROM ${PriceHeadersEntity.TABLE_NAME}")
    fun clearPriceHeadersTable()

    /**
     * Uses LIKE rather than =, so % and _ in the argument act as wildcards and ASCII letters match
     * regardless of case. A plain id without wildcards deletes the same rows as equality would,
     * apart from case.
     */
    @Query("DELETE FROM ${PriceHeadersEntity.TABLE_NAME} where ${PriceHeadersEntity.PRICE_EXT_ID} LIKE :id ")
    fun deleteByID(id: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PriceHeadersEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<PriceHeadersEntity?>)
}
