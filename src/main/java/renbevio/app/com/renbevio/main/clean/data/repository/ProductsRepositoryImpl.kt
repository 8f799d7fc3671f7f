/*
 * Adapts the products data source to the domain repository. Reads return flows, and each emission
 * is converted to domain objects. Writes take either domain objects, converted to entities first,
 * or entities passed straight through.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProductsRepositoryImpl(private val dataSource: ProductsDataSource) : ProductsRepository {
    // local
    override fun getAllProducts(): Flow<List<ProductsDomain>> {
        // The conversion runs inside the flow, so every list the source emits is converted again
        // and nothing is cached here.
        return dataSource.getAll().map { it.toItem() }
    }

    override fun getById(id: String): Flow<ProductsDomain> {
        return dataSource.getById(id).map { it.toItem() }
    }

    /**
     * This insert overload converts the domain object first, while the next one takes an entity
     * directly. Both return the source's Long result unchanged.
     */
    override fun insert(domain: ProductsDomain): Long {
        return dataSource.insert(domain.toItemEntity())
    }

    override fun insert(item: ProductsEntity): Long {
        return dataSource.insert(item)
    }

    override suspend fun clearTable() {
        return dataSource.clearTable()
    }

    override fun insertProductsList(list: List<ProductsDomain>) {
        return dataSource.insertList(list.toItemEntity())
    }

    override fun insertProductsListEntity(list: List<ProductsEntity>) {
        return dataSource.insertList(list)
    }
}
