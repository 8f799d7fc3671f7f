/*
 * Offers two ways to load quest items through the sync API: the full set using just the token, or
 * a subset keyed by point ids. Both return the NetworkResponse unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.PointsIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QuestItemsRemoteSource @Inject constructor(private val api: SyncReceiveDataApi) {

    /**
     * Sends no body; the result depends only on the token.
     */
    suspend fun getQuestItemsAll(
        token: String
    ): NetworkResponse<List<QuestItemsResponse>, String> = api.getQuestItemsAll(token)


    /**
     * Point ids are wrapped in a PointsIdsBody, unlike the PointsIds wrapper used for products by
     * channel.
     */
    suspend fun getQuestItemsByPoints(
        token: String, pointsIds: List<String>
    ): NetworkResponse<List<QuestItemsResponse>, String> = api.getQuestItemsByPoints(
        token, PointsIdsBody(pointsIds)
    )
}
