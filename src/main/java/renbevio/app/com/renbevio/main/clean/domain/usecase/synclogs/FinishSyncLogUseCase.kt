/*
 * Inserts the given sync log entity through the repository, the same call the create use case
 * makes, and returns its Long result.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs

import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncLoggerEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRepository

class FinishSyncLogUseCase(
    private val repo: SyncLoggerRepository
) {
    fun execute(syncLogItem: SyncLoggerEntity): Long {
        return repo.insertSyncLog(syncLogItem)
    }
}
