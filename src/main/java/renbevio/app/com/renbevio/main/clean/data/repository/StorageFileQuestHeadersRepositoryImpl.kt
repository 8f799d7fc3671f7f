/*
 * Wraps the quest-headers data source for the domain layer, forwarding table clears and list
 * inserts one-to-one without converting the entities it receives.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestHeadersEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileQuestHeadersDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestHeadersRepository

class StorageFileQuestHeadersRepositoryImpl(private val dataSource: StorageFileQuestHeadersDataSource) : StorageFileQuestHeadersRepository {

    override suspend fun clearTable() = dataSource.clearStorageFileQuestHeadersTable()

    /**
     * The list is handed over whole in one call; an empty list is forwarded as is.
     */
    override fun insertResponseList(list: List<StorageFileQuestHeadersEntity>) {
        dataSource.insertList(list)
    }
}
