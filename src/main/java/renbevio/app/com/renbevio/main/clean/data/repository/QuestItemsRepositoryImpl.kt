/*
 * Bridges the local quest item store and the domain layer. Reads return Flows from the data source
 * in which each emission is mapped to domain objects by toItem. Writes map domain objects or
 * network responses to database entities before handing them to the source. Nothing is cached
 * here, so every collector gets its own mapped Flow of the source's updates.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDBEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestItemsDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.QuestItemsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class QuestItemsRepositoryImpl(
    private val dataSource: QuestItemsDataSource
) : QuestItemsRepository {

    override fun getAllQuestItems(): Flow<List<QuestItemsDomain>> = dataSource.getAll()
        .map { it.toItem() }

    override fun getById(id: String): Flow<QuestItemsDomain> {
        return dataSource.getById(id)
            .map {
                it.toItem()
            }
    }

    /**
     * Converts the domain object with toItemEntity and returns whatever Long the data source gives
     * back for that insert.
     */
    override fun insert(domain: QuestItemsDomain): Long {
        return dataSource.insert(domain.toItemEntity())
    }

    override suspend fun clearTable() {
        dataSource.clearPointsOfSaleTable()
    }

    /**
     * Network responses are converted to database entities in a single list call before they are
     * stored.
     */
    override fun insertResponseList(list: List<QuestItemsResponse>) {
        dataSource.insertList(list.toItemDBEntity())
    }
}
