/*
 * Sends a batch of sync log bodies to the remote source and returns its response untouched. Void
 * is its first type argument, so that slot holds no usable value.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.SyncLoggerPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.SyncLoggerRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRemoteRepository

class SyncLoggerRemoteRepositoryImpl(private val dataRemoteSource: SyncLoggerRemoteSource) :
    SyncLoggerRemoteRepository {

    /**
     * The whole list goes out in one call, and an empty list is forwarded as well.
     */
    override suspend fun sendSyncLogsRequest(
        token: String,
        syncLoggerPostBody: List<SyncLoggerPostBody>
    ): NetworkResponse<Void, String> {
        return dataRemoteSource.sendSyncLogsRequest(token, syncLoggerPostBody)
    }
}
