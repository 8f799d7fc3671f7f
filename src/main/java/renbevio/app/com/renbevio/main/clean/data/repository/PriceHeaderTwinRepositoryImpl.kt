/*
 * Wraps the price-for-twins local data source for the domain layer. Flow reads map stored entities
 * to domain objects, while the id listing, table clearing and deletes pass straight through. On
 * insert, network responses are converted into storage entities.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDBEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceHeaderTwinDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderTwinResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceHeaderTwinDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PriceHeaderTwinRepositoryImpl (
    private val dataSource: PriceHeaderTwinDataSource
) : PriceHeaderTwinRepository {

    override fun getAll(): Flow<List<PriceHeaderTwinDomain>> {
        // Null entries are dropped before mapping, so an emission of three rows where one is null
        // yields a two-item domain list.
        return dataSource.getAll().map { it.filterNotNull().toItem() }
    }

    override fun getById(id: String): Flow<PriceHeaderTwinDomain?> {
        // A missing row is passed on as null rather than raised as an error, so collectors must
        // handle null.
        return dataSource.getById(priceHeaderID = id).map { entity: PriceForTwinsEntity? ->
            entity?.toItem()
        }
    }

    override fun getPricesIds(): List<String> {
        return dataSource.getPricesIds()
    }

    override suspend fun clearTable() {
        dataSource.clearPriceForTwinsTable()
    }

    /**
     * Deletion is keyed by twin ids, while getById looks up a price header id.
     */
    override suspend fun deleteByTwinsList(twinIds: List<String>) {
        dataSource.deleteByTwinsList(ids = twinIds)
    }

    override fun insertResponseList(list: List<PriceHeaderTwinResponse>) {
        return dataSource.insertList(list = list.toItemDBEntity())
    }
}
