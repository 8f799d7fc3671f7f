/*
 * Room access to the clients linked to discount programs. Callers can observe all rows or the rows
 * of one program, insert, and clear the table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramClients
import kotlinx.coroutines.flow.Flow

@Dao
interface DiscountProgramClientsDao {
    @Query("SELECT * FROM ${DiscountProgramClients.TABLE_NAME}")
    fun getAll(): Flow<List<DiscountProgramClients>>

    /**
     * Matches on DISCOUNT_ID and emits a single row, not a list.
     */
    @Query("SELECT * FROM ${DiscountProgramClients.TABLE_NAME} WHERE ${DiscountProgramClients.DISCOUNT_ID} = :id" )
    fun getByDiscountProgramId(id:String): Flow<DiscountProgramClients>

    /**
     * This insert blocks and returns the row id, so it must run off the main thread, which Room
     * rejects by default. The suspend methods below run on Room's own executor.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: DiscountProgramClients):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list:List<DiscountProgramClients>)

    @Query("DELETE FROM ${DiscountProgramClients.TABLE_NAME}")
    suspend fun clearTable()
}
