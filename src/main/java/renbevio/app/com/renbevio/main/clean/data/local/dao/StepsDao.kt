/*
 * Gives Room access to steps. getAll streams every row as a Flow that re-runs after each change,
 * inserts replace rows that clash on a unique key, and clearStepsTable deletes them all.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.StepsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StepsDao {

    @Query("SELECT * From steps")
    fun getAll(): Flow<List<StepsEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StepsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<StepsEntity>)

    @Query("Delete From steps")
    fun clearStepsTable()

}
