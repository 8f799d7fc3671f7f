/*
 * Inserts one sync log entity through the repository and returns the Long that the insert call
 * gives back.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs

import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncLoggerEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRepository

class CreateSyncLogUseCase(
    private val repo: SyncLoggerRepository
) {
    fun execute(syncLogItem: SyncLoggerEntity): Long {
        return repo.insertSyncLog(syncLogItem)
    }
}
