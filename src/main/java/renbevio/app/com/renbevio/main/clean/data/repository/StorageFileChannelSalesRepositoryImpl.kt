/*
 * Delegates clearing and bulk insertion of storage channel-sales records to its data source;
 * entities pass through unchanged, with no mapping between layers.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileChannelSalesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileChannelSalesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileChannelSalesRepository

class StorageFileChannelSalesRepositoryImpl(private val dataSource: StorageFileChannelSalesDataSource) : StorageFileChannelSalesRepository {

    /**
     * Suspends until the data source's clear call returns; the expression body hands back whatever
     * that call yields.
     */
    override suspend fun clearTable() = dataSource.clearStorageFileChannelSalesTable()

    override fun insertResponseList(list: List<StorageFileChannelSalesEntity>) {
        dataSource.insertList(list)
    }
}
