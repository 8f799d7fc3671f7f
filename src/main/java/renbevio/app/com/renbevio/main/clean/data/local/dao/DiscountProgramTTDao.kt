/*
 * Room access to DiscountProgramTT rows. Callers can observe all rows or the row for one program,
 * insert, and clear the table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT
import kotlinx.coroutines.flow.Flow

@Dao
interface DiscountProgramTTDao {
    @Query("SELECT * FROM ${DiscountProgramTT.TABLE_NAME}")
    fun getAll(): Flow<List<DiscountProgramTT>>

    /**
     * Matches DISCOUNT_PROGRAM_ID and emits one object rather than a list, even when several rows
     * match.
     */
    @Query("SELECT * FROM ${DiscountProgramTT.TABLE_NAME} WHERE ${DiscountProgramTT.DISCOUNT_PROGRAM_ID} = :id" )
    fun getByDiscountProgramId(id:String): Flow<DiscountProgramTT>

    /**
     * Blocking, and returns the row id. insertList and clearTable below are suspend functions
     * instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: DiscountProgramTT):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<DiscountProgramTT>)

    @Query("DELETE FROM ${DiscountProgramTT.TABLE_NAME}")
    suspend fun clearTable()
}
