/*
 * Room access to last answers and their files. Callers can observe all answers or one answer, and
 * insert. clearLastAnswersWithFiles clears both the answers table and the files table in a single
 * transaction.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswerFilesEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswersEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LastAnswersDao {
    @Query("SELECT * FROM ${LastAnswersEntity.TABLE_NAME}")
    fun getAll(): Flow<List<LastAnswersEntity>>

    /**
     * If several rows match, only the first is emitted; while none does, null is.
     */
    @Query("SELECT * FROM ${LastAnswersEntity.TABLE_NAME} WHERE ${LastAnswersEntity.QUESTIONNAIRE_Q_ANSWER_ID} = :questAnswerId")
    fun getByQuestAnswerId(questAnswerId: String): Flow<LastAnswersEntity?>

    @Query("DELETE FROM ${LastAnswersEntity.TABLE_NAME}")
    suspend fun clearLastAnswersTable()

    @Query("DELETE FROM ${LastAnswerFilesEntity.TABLE_NAME}")
    suspend fun clearLastAnswersFilesTable()

    /**
     * Wrapping both deletes in one transaction means observers never see answers without their
     * files, or files without their answers. If either delete fails, both are rolled back.
     */
    @Transaction
    suspend fun clearLastAnswersWithFiles(){
        this.clearLastAnswersTable()
        this.clearLastAnswersFilesTable()
    }

    /**
     * Blocking insert that returns the row id; call it off the main thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: LastAnswersEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<LastAnswersEntity>)
}
