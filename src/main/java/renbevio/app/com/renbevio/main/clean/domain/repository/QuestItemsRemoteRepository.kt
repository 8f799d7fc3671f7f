/*
 * Two suspending network fetches of quest items with a token, one with no filter and one taking
 * point IDs, both returning a NetworkResponse of list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface QuestItemsRemoteRepository {
    suspend fun getQuestItemsAll(token: String): NetworkResponse<List<QuestItemsResponse>, String>

    suspend fun getQuestItemsByPoints(token: String, pointsIds:List<String>): NetworkResponse<List<QuestItemsResponse>, String>
}
