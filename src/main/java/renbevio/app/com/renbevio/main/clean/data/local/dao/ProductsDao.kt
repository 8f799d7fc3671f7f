/*
 * Reads and writes the products table through Room: both reads are Flows that Room re-emits
 * whenever the table changes, and the writes are blocking calls.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProductsDao {

    @Query("SELECT * From products WHERE isDelete = 0")
    fun getAll(): Flow<List<ProductsEntity>>

    /**
     * Unlike getAll, this query has no isDelete filter, so a soft-deleted product is still found
     * by its extId.
     */
    @Query("SELECT * From products WHERE extId = :id LIMIT 1")
    fun getById(id: String): Flow<ProductsEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ProductsEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ProductsEntity>)

    @Query("Delete From products")
    fun clearTable()

}
