/*
 * Room access to the files attached to last answers. Callers can observe all rows, clear the
 * table, and insert one row (returning its row id) or a list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswerFilesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LastAnswerFilesDao {
    @Query("SELECT * FROM ${LastAnswerFilesEntity.TABLE_NAME}")
    fun getAll(): Flow<List<LastAnswerFilesEntity>>

    @Query("DELETE FROM ${LastAnswerFilesEntity.TABLE_NAME}")
    fun clearLastAnswerFilesTable()

    /**
     * REPLACE swaps out any row with the same primary key, and the returned value is the SQLite
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: LastAnswerFilesEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<LastAnswerFilesEntity>)
}
