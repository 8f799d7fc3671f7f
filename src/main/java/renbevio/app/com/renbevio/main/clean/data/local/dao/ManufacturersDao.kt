/*
 * Room access to the manufacturers table: observe every row as a Flow, wipe the table, and insert
 * one row or a list with replace-on-conflict.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.ManufacturersEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ManufacturersDao {
    @Query("SELECT * FROM ${ManufacturersEntity.TABLE_NAME}")
    fun getAll(): Flow<List<ManufacturersEntity>>

    /**
     * Blocking delete; any Flow from getAll re-emits an empty list once the delete commits.
     */
    @Query("DELETE FROM ${ManufacturersEntity.TABLE_NAME}")
    fun clearManufacturersTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ManufacturersEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ManufacturersEntity>)
}
