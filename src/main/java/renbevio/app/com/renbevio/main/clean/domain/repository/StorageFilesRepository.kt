/*
 * Local store for StorageFilesEntity rows with a suspending clearTable and a plain bulk insert.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFilesEntity

interface StorageFilesRepository {
    suspend fun clearTable()
    fun insertResponseList(list: List<StorageFilesEntity>)
}
