/*
 * Implements StorageFileChannelSalesDao by forwarding each of its four calls to the wrapped dao,
 * with the same arguments and return values.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileChannelSalesEntity
import kotlinx.coroutines.flow.Flow

class StorageFileChannelSalesDataSource(private val dao: StorageFileChannelSalesDao) : StorageFileChannelSalesDao {
    override fun getAll(): Flow<List<StorageFileChannelSalesEntity>> = dao.getAll()
    override fun insert(entity: StorageFileChannelSalesEntity) = dao.insert(entity)
    override fun insertList(list: List<StorageFileChannelSalesEntity>) =
        dao.insertList(list)

    /**
     * Clearing runs through the same dao as insert and insertList, and this class adds no locking
     * or transaction, so any clear-then-refill order is up to the caller or the dao.
     */
    override fun clearStorageFileChannelSalesTable() = dao.clearStorageFileChannelSalesTable()

}
