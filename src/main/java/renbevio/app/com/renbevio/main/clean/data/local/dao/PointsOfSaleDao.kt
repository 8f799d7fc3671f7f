/*
 * Room access to points of sale. Callers can observe all rows or one row, clear the table, and
 * insert one row or a list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PointsOfSaleDao {
    @Query("SELECT * FROM ${PointsOfSaleEntity.TABLE_NAME}")
    fun getAll(): Flow<List<PointsOfSaleEntity>>

    /**
     * Matches the EXT_CLIENT_ID column, so it looks rows up by client; when several rows match, a
     * single one is emitted.
     */
    @Query("SELECT * FROM ${PointsOfSaleEntity.TABLE_NAME} WHERE ${PointsOfSaleEntity.EXT_CLIENT_ID} = :id")
    fun getById(id: String): Flow<PointsOfSaleEntity>

    /**
     * Returns the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PointsOfSaleEntity): Long

    @Query("DELETE FROM ${PointsOfSaleEntity.TABLE_NAME}")
    fun clearPointsOfSaleTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<PointsOfSaleEntity>)
}
