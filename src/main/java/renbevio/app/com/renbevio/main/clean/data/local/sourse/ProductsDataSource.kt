/*
 * Delegates product storage to ProductsDao: Flow reads of all products or of one id, single and
 * batch insert, and clearTable. Each method is a direct pass-through.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity
import kotlinx.coroutines.flow.Flow

class ProductsDataSource(private val dao: ProductsDao): ProductsDao {
    override fun getAll(): Flow<List<ProductsEntity>> {
        return dao.getAll()
    }

    /**
     * Clearing is a plain, non-suspending call, so it runs on whatever thread the caller uses.
     */
    override fun clearTable() {
        return dao.clearTable()
    }

    override fun getById(id: String): Flow<ProductsEntity> {
        return dao.getById(id)
    }

    override fun insert(entity: ProductsEntity): Long {
        return dao.insert(entity)
    }

    /**
     * Unlike insert, the batch insert returns nothing.
     */
    override fun insertList(list: List<ProductsEntity>) {
        dao.insertList(list)
    }
}
