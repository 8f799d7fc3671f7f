/*
 * Local store for StorageFileChannelSalesEntity rows with a suspending clearTable and a plain bulk
 * insert of entity lists.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileChannelSalesEntity

interface StorageFileChannelSalesRepository {
    suspend fun clearTable()
    fun insertResponseList(list: List<StorageFileChannelSalesEntity>)
}
