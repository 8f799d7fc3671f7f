/*
 * Reads and inserts remnantDocumentsDetails through Room, looking rows up by document or by
 * product. The reads are Flows, and insert returns the new rowid.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsDetailsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RemnantDocumentsDetailsDao {

    @Query("SELECT * From remnantDocumentsDetails")
    fun getAll(): Flow<List<RemnantDocumentsDetailsEntity>>

    /**
     * LIMIT 1 with no ORDER BY gives one arbitrary row when a document has several details.
     */
    @Query("SELECT * From remnantDocumentsDetails WHERE docId = :docId LIMIT 1")
    fun getByDocId(docId: String): Flow<RemnantDocumentsDetailsEntity>

    @Query("SELECT * From remnantDocumentsDetails WHERE productId = :productIdId LIMIT 1")
    fun getByProductId(productIdId: String): Flow<RemnantDocumentsDetailsEntity>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: RemnantDocumentsDetailsEntity): Long

}
