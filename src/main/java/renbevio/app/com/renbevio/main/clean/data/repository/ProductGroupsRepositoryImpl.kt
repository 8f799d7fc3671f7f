/*
 * Adapts a local product-groups data source to the domain repository, converting stored entities
 * to domain objects on reads and domain objects back to entities on writes.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductGroupsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductGroupsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProductGroupsRepositoryImpl(
    private val dataSource: ProductGroupsDataSource
) : ProductGroupsRepository {

    /**
     * Each list the source emits is converted with toItem, so collectors receive domain objects
     * rather than entities.
     */
    override fun getAllProductGroups(): Flow<List<ProductGroupsDomain>> =
        dataSource.getAll().map { it.toItem() }

    override fun getById(id: String): Flow<ProductGroupsDomain> =
        dataSource.getById(id).map { it.toItem() }

    /**
     * Converts the domain object with toItemEntity before inserting and returns the Long the
     * source reports.
     */
    override fun insert(domain: ProductGroupsDomain): Long =
        dataSource.insert( domain.toItemEntity())

}
