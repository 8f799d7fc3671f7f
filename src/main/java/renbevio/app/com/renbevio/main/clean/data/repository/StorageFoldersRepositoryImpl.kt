/*
 * Bridges the storage-folders domain repository to its local data source; both operations delegate
 * directly, and entities are passed on exactly as received, with no mapping.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFoldersEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFoldersDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFoldersRepository

class StorageFoldersRepositoryImpl(private val dataSource: StorageFoldersDataSource) : StorageFoldersRepository {

    override suspend fun clearTable() = dataSource.clearStorageFoldersTable()

    override fun insertResponseList(list: List<StorageFoldersEntity>) {
        dataSource.insertList(list)
    }
}
