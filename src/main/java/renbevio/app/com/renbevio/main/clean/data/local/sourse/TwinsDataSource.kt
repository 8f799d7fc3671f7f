/*
 * Implements TwinsDao by forwarding each call to the wrapped dao. getById gives a Flow that may
 * carry null, and getTwinsByRoute returns a plain list of strings without taking parameters.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.TwinsEntity
import kotlinx.coroutines.flow.Flow

class TwinsDataSource(private val dao: TwinsDao) : TwinsDao {
    override fun getById(id: String): Flow<TwinsEntity?> = dao.getById(id)
    override fun getTwinsByRoute(): List<String> = dao.getTwinsByRoute()
    override fun getAll(): Flow<List<TwinsEntity>> = dao.getAll()
    override fun insert(entity: TwinsEntity): Long = dao.insert(entity)
    override fun insertList(list: List<TwinsEntity>) = dao.insertList(list)
    override fun clearTwinsTable() = dao.clearTwinsTable()
    /**
     * Deletes by a single ttExtID, while deleteByTTIdList below takes many ids in one forwarded
     * call.
     */
    override fun deleteByTTId(ttExtID: String) = dao.deleteByTTId(ttExtID)
    /**
     * The id list reaches the dao unchanged, so an empty list is also passed on without a check
     * here.
     */
    override fun deleteByTTIdList(ttIds: List<String>) = dao.deleteByTTIdList(ttIds)
}
