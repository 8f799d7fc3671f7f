/*
 * Room access to contract headers. Callers can observe all rows as a Flow, clear the table, delete
 * the headers that belong to a list of clients, and insert one row or a list that replaces rows on
 * key conflict.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractHeadersEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ContractHeadersDao {
    @Query("SELECT * FROM ${ContractHeadersEntity.TABLE_NAME}")
    fun getAll(): Flow<List<ContractHeadersEntity>>

    @Query("DELETE FROM ${ContractHeadersEntity.TABLE_NAME}")
    fun clearContractHeadersTable()

    /**
     * Matches on CLIENT_ID, and an empty list deletes nothing.
     */
    @Query("DELETE FROM ${ContractHeadersEntity.TABLE_NAME} WHERE ${ContractHeadersEntity.CLIENT_ID} IN (:ids)")
    fun deleteByClientList(ids: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ContractHeadersEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ContractHeadersEntity>)
}
