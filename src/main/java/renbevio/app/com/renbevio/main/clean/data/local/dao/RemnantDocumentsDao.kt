/*
 * Reads and inserts remnantDocuments through Room and declares no delete. getAll and getById are
 * Flows that re-run on table changes, and insert returns the rowid of the written row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RemnantDocumentsDao {

    @Query("SELECT * From remnantDocuments")
    fun getAll(): Flow<List<RemnantDocumentsEntity>>

    @Query("SELECT * From remnantDocuments WHERE id = :id LIMIT 1")
    fun getById(id: String): Flow<RemnantDocumentsEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: RemnantDocumentsEntity): Long

}
