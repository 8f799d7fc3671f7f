/*
 * Gives Room access to questHeaders: a Flow of all rows, single and list inserts that replace
 * clashing rows, and a call that empties the table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestHeadersEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface QuestHeadersDao {

    @Query("SELECT * From questHeaders")
    fun getAll(): Flow<List<QuestHeadersEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: QuestHeadersEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<QuestHeadersEntity>)

    /**
     * Removes every row, so observers of getAll then receive an empty list.
     */
    @Query("Delete From questHeaders")
    fun clearQuestHeadersTable()

}
