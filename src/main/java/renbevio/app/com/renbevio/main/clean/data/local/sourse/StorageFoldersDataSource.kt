/*
 * Implements StorageFoldersDao as a thin pass-through, so callers get exactly the dao's behaviour.
 * getAll exposes the dao's Flow, and the write calls forward their arguments as given.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFoldersEntity
import kotlinx.coroutines.flow.Flow

class StorageFoldersDataSource(private val dao: StorageFoldersDao) : StorageFoldersDao {
    override fun getAll(): Flow<List<StorageFoldersEntity>> = dao.getAll()
    override fun insert(entity: StorageFoldersEntity) = dao.insert(entity)
    override fun insertList(list: List<StorageFoldersEntity>) = dao.insertList(list)
    /**
     * The clear call is forwarded without arguments, and this class holds no cached rows that
     * would also need resetting.
     */
    override fun clearStorageFoldersTable() = dao.clearStorageFoldersTable()

}
