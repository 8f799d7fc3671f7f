/*
 * Implements StorageFilesDao by forwarding reads and writes to the wrapped dao. getAll returns the
 * dao's Flow, and inserts of one entity or a list go straight through.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFilesEntity
import kotlinx.coroutines.flow.Flow

class StorageFilesDataSource(private val dao: StorageFilesDao) : StorageFilesDao {
    override fun getAll(): Flow<List<StorageFilesEntity>> = dao.getAll()
    override fun insert(entity: StorageFilesEntity) = dao.insert(entity)
    override fun insertList(list: List<StorageFilesEntity>) = dao.insertList(list)
    /**
     * Clears only through the wrapped dao, with no extra work before or after the call.
     */
    override fun clearStorageFilesTable() = dao.clearStorageFilesTable()

}
