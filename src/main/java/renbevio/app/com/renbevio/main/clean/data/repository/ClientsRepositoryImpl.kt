/*
 * Implements ClientsRepository over the local ClientsDataSource, supporting removal of one client,
 * several clients or the whole table, plus inserting a list of entities.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ClientsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ClientsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRepository

class ClientsRepositoryImpl(
    private val dataSource: ClientsDataSource
): ClientsRepository {

    override suspend fun deleteByClientId(id: String) {
        dataSource.deleteByClientId(id)
    }

    override suspend fun clearTable() {
        dataSource.clearClientsTable()
    }

    /**
     * Forwards to deleteByClientsList on the source.
     */
    override suspend fun deleteByClientIdList(ids: List<String>) {
        dataSource.deleteByClientsList(ids)
    }

    /**
     * The only non-suspending member here.
     */
    override fun insertResponseList(list: List<ClientsEntity>) {
        dataSource.insertList(list)
    }
}
