/*
 * Room access to contract prices. Callers can observe all rows, clear the table, remove the prices
 * of a given set of contracts, and insert one row or a list with replace-on-conflict.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractPricesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ContractPricesDao {
    @Query("SELECT * FROM ${ContractPricesEntity.TABLE_NAME}")
    fun getAll(): Flow<List<ContractPricesEntity>>

    @Query("DELETE FROM ${ContractPricesEntity.TABLE_NAME}")
    fun clearContractPricesTable()

    /**
     * Rows are matched on CONTRACT_ID, and an empty id list removes no rows.
     */
    @Query("DELETE FROM ${ContractPricesEntity.TABLE_NAME} WHERE ${ContractPricesEntity.CONTRACT_ID} IN (:ids)")
    fun deleteByContractsList(ids: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ContractPricesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ContractPricesEntity>)
}
