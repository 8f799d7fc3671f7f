/*
 * Implements the TT storage repository by delegating to its data source; clearing suspends, while
 * inserting a list is an ordinary call made from whatever context the caller uses.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileTTEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileTTDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileTTRepository

class StorageFileTTRepositoryImpl(private val dataSource: StorageFileTTDataSource) : StorageFileTTRepository {

    override suspend fun clearTable() = dataSource.clearStorageFileTTTable()

    override fun insertResponseList(list: List<StorageFileTTEntity>) {
        dataSource.insertList(list)
    }
}
