/*
 * Gives Room access to remains: a Flow of the whole table, inserts that replace clashing rows, and
 * two deletes, one for all rows and one for a single warehouse.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.RemainsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RemainsDao {

    @Query("SELECT * From remains")
    fun getAll(): Flow<List<RemainsEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: RemainsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<RemainsEntity>)

    @Query("Delete From remains")
    fun clearRemainsTable()

    /**
     * Rows belonging to other warehouses stay untouched.
     */
    @Query("Delete From remains WHERE WarehouseExtID = :stockId")
    fun clearRemainsTableByStockId(stockId: String)

}
