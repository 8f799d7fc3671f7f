/*
 * Connects the twins table to the domain layer. Stored rows are mapped to TwinsDomain on read, and
 * domain or response objects are mapped to database entities on write. getAll and getById return
 * Flows mapped on each emission, while the deletes and table clearing are suspend pass-throughs.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDBEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.TwinsDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.TwinsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TwinsRepositoryImpl(private val dataSource: TwinsDataSource) :
    TwinsRepository {

    override fun getAll(): Flow<List<TwinsDomain>> {
        // Each emitted list is converted whole by toItem.
        return dataSource.getAll().map { it.toItem() }
    }

    override fun getTwinsByRoute(): List<String> { return dataSource.getTwinsByRoute() }

    override fun getById(id: String): Flow<TwinsDomain?> {
        // A null emission passes through as null, and only non-null rows are mapped.
        return dataSource.getById(id).map { it?.toItem() }
    }

    override fun insert(domain: TwinsDomain): Long {
        return dataSource.insert(domain.toItemEntity())
    }

    override suspend fun deleteByTTId(ttExtID: String) { dataSource.deleteByTTId(ttExtID) }

    override suspend fun deleteByTTIdList(ttIds: List<String>) { dataSource.deleteByTTIdList(ttIds) }

    override suspend fun clearTable() { dataSource.clearTwinsTable() }

    /**
     * Responses are converted in one list call before a single bulk insert.
     */
    override fun insertResponseList(list: List<TwinsResponse>) {
        dataSource.insertList(list.toItemDBEntity())
    }
}
