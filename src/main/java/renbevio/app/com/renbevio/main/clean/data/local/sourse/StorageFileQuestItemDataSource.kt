/*
 * Forwards every StorageFileQuestItemDao call to the injected dao. getAll hands back the dao's
 * Flow itself, so collectors see whatever that Flow emits.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestItemEntity
import kotlinx.coroutines.flow.Flow

class StorageFileQuestItemDataSource(private val dao: StorageFileQuestItemDao) : StorageFileQuestItemDao {
    override fun getAll(): Flow<List<StorageFileQuestItemEntity>> = dao.getAll()
    override fun insert(entity: StorageFileQuestItemEntity) = dao.insert(entity)
    /**
     * An empty or repeated-entry list is passed through as is, because this class does no
     * filtering or deduplication.
     */
    override fun insertList(list: List<StorageFileQuestItemEntity>) =
        dao.insertList(list)

    override fun clearStorageFileQuestItemTable() = dao.clearStorageFileQuestItemTable()

}
