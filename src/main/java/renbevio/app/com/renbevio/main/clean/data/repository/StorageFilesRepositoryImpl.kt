/*
 * Delegates clearing and list insertion for the storage-files table to its data source, so the
 * domain layer depends only on the repository interface.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFilesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFilesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRepository

class StorageFilesRepositoryImpl(private val dataSource: StorageFilesDataSource) : StorageFilesRepository {

    /**
     * Suspend call, so it can only be invoked from a coroutine.
     */
    override suspend fun clearTable() = dataSource.clearStorageFilesTable()

    override fun insertResponseList(list: List<StorageFilesEntity>) {
        dataSource.insertList(list)
    }
}
