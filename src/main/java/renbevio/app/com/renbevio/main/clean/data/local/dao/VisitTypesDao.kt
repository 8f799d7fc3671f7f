/*
 * Gives Room access to visitTypes. getAll streams the table as a Flow, inserts replace rows that
 * clash on a unique key, and clearVisitTypesTable deletes every row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitTypesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface VisitTypesDao {

    @Query("SELECT * From visitTypes")
    fun getAll(): Flow<List<VisitTypesEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: VisitTypesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<VisitTypesEntity>)

    @Query("Delete From visitTypes")
    fun clearVisitTypesTable()

}
