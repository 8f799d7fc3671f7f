/*
 * Room access to the clients table. Callers can observe every client as a Flow, clear the table,
 * or delete clients by external client id, one at a time or as a list. Inserts replace rows that
 * have the same key.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.ClientsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ClientsDao {

    @Query("SELECT * FROM ${ClientsEntity.TABLE_NAME}")
    fun getAll(): Flow<List<ClientsEntity>>

    @Query("DELETE FROM ${ClientsEntity.TABLE_NAME}")
    fun clearClientsTable()

    /**
     * Every row whose external client id equals the argument is removed, whether that is none, one
     * or several.
     */
    @Query("DELETE FROM ${ClientsEntity.TABLE_NAME} WHERE ${ClientsEntity.EXT_CLIENT_ID} = :id")
    fun deleteByClientId(id: String)

    /**
     * Each id becomes its own bound parameter, so an empty list deletes nothing.
     */
    @Query("DELETE FROM ${ClientsEntity.TABLE_NAME} WHERE ${ClientsEntity.EXT_CLIENT_ID} IN (:ids)")
    fun deleteByClientsList(ids: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ClientsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ClientsEntity>)
}
