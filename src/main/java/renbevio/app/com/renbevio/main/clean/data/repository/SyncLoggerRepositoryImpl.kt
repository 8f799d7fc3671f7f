/*
 * Exposes the local sync log store to the domain layer by direct delegation. Logs are inserted one
 * at a time or in bulk, the unsent ones are read back, and logs are marked sent or deleted.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncLoggerEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SyncLoggerDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRepository

class SyncLoggerRepositoryImpl (private val dataSource: SyncLoggerDataSource) :
    SyncLoggerRepository {
    override suspend fun deleteAllLogs() {
        dataSource.deleteLogAll()
    }
    override suspend fun setLogsSend() {
        dataSource.setLogsSend()
    }
    override fun insertLogsList(list: List<SyncLoggerEntity>) {
        dataSource.insertList(list)
    }

    /**
     * Returns the Long that the source's insert produces for this entity.
     */
    override fun insertSyncLog(item: SyncLoggerEntity): Long {
        return dataSource.insert(item)
    }

    /**
     * Runs synchronously on the calling thread.
     */
    override fun getAllNotSendLogs(): List<SyncLoggerEntity> {
        return dataSource.getAllNotSendLogs()
    }
}
