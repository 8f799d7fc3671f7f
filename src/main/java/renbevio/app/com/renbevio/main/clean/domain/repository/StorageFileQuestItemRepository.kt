/*
 * Local store for StorageFileQuestItemEntity rows with a suspending clearTable and a plain bulk
 * insert.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestItemEntity

interface StorageFileQuestItemRepository {
    suspend fun clearTable()
    fun insertResponseList(list: List<StorageFileQuestItemEntity>)
}
