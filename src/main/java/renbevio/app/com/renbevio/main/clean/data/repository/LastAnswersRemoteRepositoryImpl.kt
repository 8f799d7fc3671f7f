/*
 * Fetches last answers by forwarding the token and an id wrapper to a LastAnswersRemoteSource, and
 * returns its NetworkResponse unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.businessLayer.json_objects.GetLastAnswersSendIds
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.LastAnswersRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRemoteRepository

class LastAnswersRemoteRepositoryImpl(
    private val dataRemoteSource: LastAnswersRemoteSource
) : LastAnswersRemoteRepository {

    /**
     * The interface names this method getLastAnswersAll, but it calls the source's getLastAnswers.
     * The GetLastAnswersSendIdsList is passed on exactly as the caller built it.
     */
    override suspend fun getLastAnswersAll(
        token: String,
        lastAnswersSendIds: GetLastAnswersSendIds.GetLastAnswersSendIdsList
    ): NetworkResponse<List<LastAnswersResponse>, String> =
        dataRemoteSource.getLastAnswers(token, lastAnswersSendIds)

}
