/*
 * Fetches quest headers from the sync API with the token as the only input. The NetworkResponse is
 * returned unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QuestHeadersRemoteSource @Inject constructor(private val api: SyncReceiveDataApi) {
    /**
     * No body or ids are sent, so every call asks for the same set.
     */
    suspend fun getQuestHeaders(
        token: String
    ): NetworkResponse<List<QuestHeadersResponse>, String> =  api.getQuestHeaders(token)
}
