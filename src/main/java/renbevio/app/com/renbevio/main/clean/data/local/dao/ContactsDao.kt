/*
 * Room access to contacts: observe every row as a Flow, look one up, and insert with
 * replace-on-conflict.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.ContactsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ContactsDao {
    @Query("SELECT * FROM ${ContactsEntity.TABLE_NAME}")
    fun getAll(): Flow<List<ContactsEntity>>

    /**
     * The lookup matches the VISIT_FROM_ID column, not the primary key.
     */
    @Query("SELECT * FROM ${ContactsEntity.TABLE_NAME} WHERE ${ContactsEntity.VISIT_FROM_ID} = :id")
    fun getById(id: String): Flow<ContactsEntity>

    /**
     * Returns the SQLite row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ContactsEntity): Long
}
