/*
 * Uploads a whole list of sync connection log entries in one POST, authenticated by the AuthToken
 * header; the Void success type means no response payload is decoded.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.api

import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.SyncLoggerPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface SendDataApi {
    @POST("/v1/core-mobileapi/api/SyncConnectionLogs")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun sendSyncLogsRequest(
        @Header(RenbevioApi.authToken) token: String,
        @Body syncLoggerPostBody: List<SyncLoggerPostBody>
    ): NetworkResponse<Void, String>
}
