/*
 * Gives Room access to questItems. getAll and getById are Flows that re-emit when the table
 * changes, and insert returns the rowid of the written row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface QuestItemsDao {

    @Query("SELECT * From questItems")
    fun getAll(): Flow<List<QuestItemsEntity>>

    @Query("SELECT * From questItems WHERE id = :id LIMIT 1")
    fun getById(id: String): Flow<QuestItemsEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: QuestItemsEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<QuestItemsEntity>)

    /**
     * Deletes every row of questItems.
     */
    @Query("Delete From questItems")
    fun clearPointsOfSaleTable()

}
