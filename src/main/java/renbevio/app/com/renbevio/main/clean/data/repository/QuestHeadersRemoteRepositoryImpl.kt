/*
 * Forwards the quest headers request with the token to the remote source and returns its
 * NetworkResponse unchanged. It has the same pass-through shape as the quest categories remote
 * repository.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestHeadersRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRemoteRepository

class QuestHeadersRemoteRepositoryImpl(
    private val dataRemoteSource : QuestHeadersRemoteSource
) : QuestHeadersRemoteRepository {
    override suspend fun getQuestHeaders(
        token: String
    ): NetworkResponse<out List<QuestHeadersResponse>, String> {
        return dataRemoteSource.getQuestHeaders(token)
    }
}
