/*
 * Local log store: inserts one log (returning a Long) or a batch, reads unsent logs, marks logs
 * sent, or deletes all.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncLoggerEntity

interface SyncLoggerRepository {
    suspend fun deleteAllLogs()
    fun getAllNotSendLogs(): List<SyncLoggerEntity>
    fun insertLogsList(list: List<SyncLoggerEntity>)
    fun insertSyncLog(item: SyncLoggerEntity): Long
    suspend fun setLogsSend()
}
