/*
 * Suspending network fetch of all quest categories using only a token, returned as a
 * NetworkResponse of list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface QuestCategoriesRemoteRepository {
    suspend fun getQuestCategories(token: String): NetworkResponse<List<QuestCategoriesResponse>, String>
}
