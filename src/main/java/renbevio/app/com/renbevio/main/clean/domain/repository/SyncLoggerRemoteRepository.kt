/*
 * Sends a batch of sync log bodies along with a token; the Void payload type means a success
 * carries no usable body.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.SyncLoggerPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface SyncLoggerRemoteRepository {
    suspend fun sendSyncLogsRequest(token: String, syncLoggerPostBody: List<SyncLoggerPostBody>): NetworkResponse<Void, String>
}
