/*
 * Maps between the local price-item store and domain objects: reads come back as Flows converted
 * on each emission, while writes turn domain objects or fetched responses into database entities
 * before handing them to PriceItemsDataSource. Deletions by price header let callers drop the
 * items of one or several headers without clearing the whole table.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDBEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceItemsDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceItemsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceItemsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PriceItemsRepositoryImpl(private val dataSource: PriceItemsDataSource) : PriceItemsRepository {
    override fun getPriceItems(): Flow<List<PriceItemsDomain>> = dataSource.getAll().map {
        // Null rows are filtered out before mapping, so toItem receives only non-null entities.
        it.filterNotNull().toItem()
    }

    override fun getById(id: String): Flow<PriceItemsDomain?> = dataSource.getById(id).map {
        it?.toItem()
    }

    /**
     * The Long from the data source's insert is returned unchanged.
     */
    override fun insert(domain: PriceItemsDomain): Long = dataSource.insert(domain.toItemEntity())


    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    override fun deleteByPriceHeaders(priceHeaders: String) {
        dataSource.deleteByPriceHeaders(priceHeaders)
    }

    override fun deleteByPriceHeadersList(priceHeaders: List<String>) {
        dataSource.deleteByPriceHeadersList(priceHeaders)
    }

    override fun insertResponseList(list: List<PriceItemsResponse>) {
        dataSource.insertList(list.toItemDBEntity())
    }
}
