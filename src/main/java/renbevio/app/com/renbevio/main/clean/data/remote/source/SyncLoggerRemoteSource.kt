/*
 * Passes sync log entries and the token straight to SendDataApi.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SendDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.SyncLoggerPostBody

class SyncLoggerRemoteSource(
    private val api: SendDataApi
) {
    /**
     * The whole list is sent in one request, and the api call's result is returned.
     */
    suspend fun sendSyncLogsRequest(
        token: String,
        syncLoggerPostBody: List<SyncLoggerPostBody>
    ) = api.sendSyncLogsRequest(
        token, syncLoggerPostBody
    )
}
