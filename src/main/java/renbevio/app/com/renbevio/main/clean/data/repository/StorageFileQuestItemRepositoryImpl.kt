/*
 * Forwards quest-item table operations from the domain repository interface to the local data
 * source: a suspend clear and a non-suspend bulk insert of already-built entities.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileQuestItemDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestItemRepository

class StorageFileQuestItemRepositoryImpl(private val dataSource: StorageFileQuestItemDataSource) : StorageFileQuestItemRepository {

    /**
     * Expression body, so the return type follows the data source's clear method.
     */
    override suspend fun clearTable() = dataSource.clearStorageFileQuestItemTable()

    override fun insertResponseList(list: List<StorageFileQuestItemEntity>) {
        dataSource.insertList(list)
    }
}
