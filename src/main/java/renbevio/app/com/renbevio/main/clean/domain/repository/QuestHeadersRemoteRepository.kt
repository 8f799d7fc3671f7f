/*
 * Suspending network fetch of all quest headers using only a token, returned as a NetworkResponse
 * of list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface QuestHeadersRemoteRepository {
    suspend fun getQuestHeaders(token: String): NetworkResponse<List<QuestHeadersResponse>, String>
}
