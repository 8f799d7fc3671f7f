/*
 * Implements StorageFileTTDao by delegating each method to the wrapped dao and keeps no state
 * beyond that reference.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileTTEntity
import kotlinx.coroutines.flow.Flow

class StorageFileTTDataSource(private val dao: StorageFileTTDao) : StorageFileTTDao {
    override fun getAll(): Flow<List<StorageFileTTEntity>> = dao.getAll()
    override fun insert(entity: StorageFileTTEntity) = dao.insert(entity)
    override fun insertList(list: List<StorageFileTTEntity>) = dao.insertList(list)
    /**
     * Adds no checks of its own, and whatever the dao's clear method returns is passed back
     * unchanged.
     */
    override fun clearStorageFileTTTable() = dao.clearStorageFileTTTable()

}
