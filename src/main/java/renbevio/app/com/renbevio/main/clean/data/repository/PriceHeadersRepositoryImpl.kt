/*
 * Serves locally stored price headers as domain objects and writes fetched responses into the same
 * store. Reads are Flows mapped per emission, so each change the data source emits produces a
 * freshly converted list or item.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDBEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceHeadersDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PriceHeadersRepositoryImpl(private val dataSource: PriceHeadersDataSource) :
    PriceHeadersRepository {
    override fun getAll(): Flow<List<PriceHeadersDomain>> = dataSource.getAll().map {
        // Null rows are dropped before conversion, so toItem only sees non-null entities.
        it.filterNotNull().toItem()
    }

    override fun getById(id: String): Flow<PriceHeadersDomain?> = dataSource.getById(id).map {
        // A missing row stays null instead of raising an error.
        it?.toItem()
    }

    override suspend fun clearTable() {
        dataSource.clearPriceHeadersTable()
    }

    override fun insertResponseList(list: List<PriceHeadersResponse>) {
        // All responses are converted first and then stored through one insertList call.
        dataSource.insertList(list.toItemDBEntity())
    }
}
