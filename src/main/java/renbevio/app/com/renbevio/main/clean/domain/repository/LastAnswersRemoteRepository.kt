/*
 * Declares the suspending remote fetch of last answers, wrapped in NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.businessLayer.json_objects.GetLastAnswersSendIds
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface LastAnswersRemoteRepository {
    /**
     * Unlike its sibling remote calls, the ids arrive packed in a GetLastAnswersSendIdsList object
     * rather than a plain list.
     */
    suspend fun getLastAnswersAll(
        token: String,
        lastAnswersSendIds: GetLastAnswersSendIds.GetLastAnswersSendIdsList
    ): NetworkResponse<List<LastAnswersResponse>, String>
}
