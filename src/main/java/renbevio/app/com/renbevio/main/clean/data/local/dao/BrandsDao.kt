/*
 * Room access to the brands table. Callers can observe all rows as a Flow, clear the table, and
 * insert one row or a list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.BrandsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BrandsDao {
    @Query("SELECT * FROM ${BrandsEntity.TABLE_NAME}")
    fun getAll(): Flow<List<BrandsEntity>>

    @Query("DELETE FROM ${BrandsEntity.TABLE_NAME}")
    fun clearBrandsTable()

    /**
     * REPLACE removes an existing row with the same primary key and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BrandsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<BrandsEntity>)
}
