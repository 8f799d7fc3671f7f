/*
 * Local store for StorageFileTTEntity rows with a suspending clearTable and a plain bulk insert.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileTTEntity

interface StorageFileTTRepository {
    suspend fun clearTable()
    fun insertResponseList(list: List<StorageFileTTEntity>)
}
