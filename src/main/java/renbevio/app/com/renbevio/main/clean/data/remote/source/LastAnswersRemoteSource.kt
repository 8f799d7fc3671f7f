/*
 * Requests the latest answers from the sync API. A prebuilt GetLastAnswersSendIdsList is passed
 * through as the request payload alongside the token, and the NetworkResponse goes back as
 * received.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.businessLayer.json_objects.GetLastAnswersSendIds
import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LastAnswersRemoteSource @Inject constructor(private val api: SyncReceiveDataApi) {

    /**
     * No wrapping happens here; the caller must assemble the ids object fully before calling.
     */
    suspend fun getLastAnswers(
        token: String, lastAnswersSendIds: GetLastAnswersSendIds.GetLastAnswersSendIdsList
    ): NetworkResponse<List<LastAnswersResponse>, String> = api.getLastAnswers(
        token, lastAnswersSendIds
    )
}
