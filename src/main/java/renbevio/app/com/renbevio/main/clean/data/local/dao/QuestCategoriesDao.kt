/*
 * Gives Room access to questCategories. getAll emits the full table again after each change,
 * inserts replace rows that clash on a unique key, and clearQuestCategoriesTable deletes every
 * row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestCategoriesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface QuestCategoriesDao {

    @Query("SELECT * From questCategories")
    fun getAll(): Flow<List<QuestCategoriesEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: QuestCategoriesEntity)

    /**
     * Room writes the whole list inside one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<QuestCategoriesEntity>)

    @Query("Delete From questCategories")
    fun clearQuestCategoriesTable()

}
