/*
 * Room access to product groups: observe every group as a Flow, look up groups by parent, and
 * insert with replace-on-conflict.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProductGroupsDao {
    @Query("SELECT * FROM ${ProductGroupsEntity.TABLE_NAME}")
    fun getAll(): Flow<List<ProductGroupsEntity>>

    /**
     * Matches PARENT_ID, so the id passed is a parent group. Only one row is emitted, even when
     * that parent has several child groups.
     */
    @Query("SELECT * FROM ${ProductGroupsEntity.TABLE_NAME} WHERE ${ProductGroupsEntity.PARENT_ID} = :id")
    fun getById(id: String): Flow<ProductGroupsEntity>

    /**
     * Returns the row id of the inserted group.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ProductGroupsEntity): Long
}
