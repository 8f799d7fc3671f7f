/*
 * Gives Room access to quantityBySalePoints. getAll streams the whole table as a Flow. The other
 * calls insert rows or delete them: all rows, the rows of one sale point, or the rows listed by
 * id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuantityBySalePointsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface QuantityBySalePointsDao {

    @Query("SELECT * From quantityBySalePoints")
    fun getAll(): Flow<List<QuantityBySalePointsEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: QuantityBySalePointsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<QuantityBySalePointsEntity>)

    @Query("Delete From quantityBySalePoints")
    fun clearQuantityBySalePointsTable()

    @Query("Delete From quantityBySalePoints WHERE salePointExtId = :salePointExtId")
    fun deleteBySalePointExtId(salePointExtId: String)

    /**
     * Matches on the id column, not on salePointExtId. An empty list deletes nothing.
     */
    @Query("Delete From quantityBySalePoints WHERE id in (:ids)")
    fun deleteByPointsIdsList(ids: List<String>)


}
