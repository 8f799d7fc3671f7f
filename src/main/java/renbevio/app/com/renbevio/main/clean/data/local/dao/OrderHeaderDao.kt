/*
 * Room access to order headers, keyed by external order id. Callers can observe all headers or one
 * header, insert, delete by id, and set the EX_STATE column. getSendDocsIds returns the ids of the
 * headers whose state is 1.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderHeaderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface OrderHeaderDao {
    @Query("SELECT * FROM ${OrderHeaderEntity.TABLE_NAME}")
    fun getAll(): Flow<List<OrderHeaderEntity>>

    /**
     * Emits null while no header has this id.
     */
    @Query("SELECT * FROM ${OrderHeaderEntity.TABLE_NAME} WHERE ${OrderHeaderEntity.ORDER_EXT_ID} = :id")
    fun getById(id: String): Flow<OrderHeaderEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: OrderHeaderEntity): Long

    /**
     * Blocking query returning one id per header whose EX_STATE equals 1; updateStatusByHeader is
     * the method here that writes that column.
     */
    @Query("SELECT ${OrderHeaderEntity.ORDER_EXT_ID} FROM ${OrderHeaderEntity.TABLE_NAME} WHERE ${OrderHeaderEntity.EX_STATE} = 1")
    fun getSendDocsIds(): List<String>

    @Query("DELETE FROM ${OrderHeaderEntity.TABLE_NAME} where ${OrderHeaderEntity.ORDER_EXT_ID} = :orderHeaderId")
    fun deleteById(orderHeaderId: String)

    /**
     * Writes the given text to EX_STATE for the one header id; an unknown id updates no rows.
     */
    @Query("UPDATE ${OrderHeaderEntity.TABLE_NAME} SET ${OrderHeaderEntity.EX_STATE} = :extStatus WHERE ${OrderHeaderEntity.ORDER_EXT_ID} = :orderHeaderId")
    fun updateStatusByHeader(orderHeaderId: String, extStatus: String)
}
