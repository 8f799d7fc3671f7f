/*
 * Implements StorageFileQuestHeadersDao as a pass-through over the wrapped dao. insert takes one
 * entity and insertList a whole list, and both are forwarded unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestHeadersEntity
import kotlinx.coroutines.flow.Flow

class StorageFileQuestHeadersDataSource(private val dao: StorageFileQuestHeadersDao) : StorageFileQuestHeadersDao {
    override fun getAll(): Flow<List<StorageFileQuestHeadersEntity>> = dao.getAll()
    override fun insert(entity: StorageFileQuestHeadersEntity) = dao.insert(entity)
    override fun insertList(list: List<StorageFileQuestHeadersEntity>) =
        dao.insertList(list)

    /**
     * Nothing here wraps clear and insert together, so a clear-then-refill sequence depends on the
     * caller or the dao for its ordering.
     */
    override fun clearStorageFileQuestHeadersTable() = dao.clearStorageFileQuestHeadersTable()
}
