/*
 * Room access to invoices. Callers can observe all rows, clear the table, delete the invoices of
 * one client or of several clients by external client id, and insert one row or a list that
 * replaces rows on key conflict.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.InvoicesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface InvoicesDao {
    @Query("SELECT * FROM ${InvoicesEntity.TABLE_NAME}")
    fun getAll(): Flow<List<InvoicesEntity>>

    @Query("DELETE FROM ${InvoicesEntity.TABLE_NAME}")
    fun clearInvoicesTable()

    @Query("DELETE FROM ${InvoicesEntity.TABLE_NAME} WHERE ${InvoicesEntity.EXT_CLIENT_ID} = :clientExtID")
    fun deleteByClientExtID(clientExtID: String)

    /**
     * Each id is bound separately, and an empty list deletes nothing.
     */
    @Query("DELETE FROM ${InvoicesEntity.TABLE_NAME} WHERE ${InvoicesEntity.EXT_CLIENT_ID} IN (:ids)")
    fun deleteByClientList(ids: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: InvoicesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<InvoicesEntity>)
}
