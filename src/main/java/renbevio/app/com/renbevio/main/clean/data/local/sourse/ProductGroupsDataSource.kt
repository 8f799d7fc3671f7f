/*
 * Wraps ProductGroupsDao with three forwarding methods: a Flow of all groups, a Flow for one id
 * with a non-null element type, and a single insert that returns the dao's Long. There is no batch
 * insert or clearing here.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsEntity
import kotlinx.coroutines.flow.Flow

class ProductGroupsDataSource(private val dao: ProductGroupsDao): ProductGroupsDao {
    override fun getAll(): Flow<List<ProductGroupsEntity>> {
        return dao.getAll()
    }

    override fun getById(id: String): Flow<ProductGroupsEntity> {
        return dao.getById(id)
    }

    override fun insert(entity: ProductGroupsEntity): Long {
        return dao.insert(entity)
    }
}
