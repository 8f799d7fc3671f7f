/*
 * Forwards SyncLoggerDao calls to the wrapped dao. getAll gives a Flow, getAllNotSendLogs returns
 * a plain list read directly, and setLogsSend is the one suspend call.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncLoggerEntity
import kotlinx.coroutines.flow.Flow

class SyncLoggerDataSource(private val dao: SyncLoggerDao) : SyncLoggerDao {
    override fun getAll(): Flow<List<SyncLoggerEntity>> = dao.getAll()
    override fun getAllNotSendLogs(): List<SyncLoggerEntity> = dao.getAllNotSendLogs()
    override fun insert(entity: SyncLoggerEntity): Long = dao.insert(entity)
    override fun insertList(list: List<SyncLoggerEntity>) = dao.insertList(list)
    /**
     * Because it is suspend, this must be called from a coroutine or from another suspend
     * function.
     */
    override suspend fun setLogsSend() = dao.setLogsSend()
    override fun deleteLogAll() = dao.deleteLogAll()

}
