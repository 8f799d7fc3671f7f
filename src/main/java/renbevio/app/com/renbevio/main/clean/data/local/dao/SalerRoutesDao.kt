/*
 * Gives Room access to salerRoutes: Flows of all rows or of one row by its Int ID, inserts that
 * replace clashing rows, and a call that empties the table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SalerRoutesDao {

    @Query("SELECT * From salerRoutes")
    fun getAll(): Flow<List<SalerRoutesEntity>>

    @Query("SELECT * From salerRoutes WHERE ID = :id LIMIT 1")
    fun getById(id: Int): Flow<SalerRoutesEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SalerRoutesEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<SalerRoutesEntity>)

    /**
     * TwinsDao.getAll and getTwinsByRoute filter on this table, so emptying it also empties their
     * results.
     */
    @Query("Delete From salerRoutes")
    fun clearSalerRoutesTable()

}
