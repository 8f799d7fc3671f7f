/*
 * Room access to the balances table, keyed for deletion by the external client id. Callers can
 * observe every row as a Flow, wipe the table, or drop the rows of one client or of several
 * clients. Inserts replace any existing row that has the same primary key.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.BalancesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BalancesDao {
    /**
     * The Flow emits the full list again each time Room sees this table change.
     */
    @Query("SELECT * FROM ${BalancesEntity.TABLE_NAME}")
    fun getAll(): Flow<List<BalancesEntity>>

    @Query("DELETE FROM ${BalancesEntity.TABLE_NAME}")
    fun clearBalancesTable()

    @Query("DELETE FROM ${BalancesEntity.TABLE_NAME} WHERE ${BalancesEntity.EXT_CLIENT_ID} = :clientExtID")
    fun deleteByClientExtID(clientExtID: String)

    /**
     * Room binds each id as its own parameter, and an empty list matches no rows.
     */
    @Query("DELETE FROM ${BalancesEntity.TABLE_NAME} WHERE ${BalancesEntity.EXT_CLIENT_ID} IN (:ids)")
    fun deleteByClientList(ids: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BalancesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<BalancesEntity>)
}
