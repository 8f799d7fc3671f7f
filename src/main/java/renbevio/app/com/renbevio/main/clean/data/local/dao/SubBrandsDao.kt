/*
 * Gives Room access to subBrands. getAll streams the table as a Flow, inserts replace rows
 * clashing on a unique key, and clearSubBrandsTable deletes every row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.SubBrandsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SubBrandsDao {

    @Query("SELECT * From subBrands")
    fun getAll(): Flow<List<SubBrandsEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SubBrandsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<SubBrandsEntity>)

    @Query("Delete From subBrands")
    fun clearSubBrandsTable()

}
