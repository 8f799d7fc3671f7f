/*
 * Loads all quest categories from the sync API using only the auth token, with no filtering ids.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QuestCategoriesRemoteSource @Inject constructor(private val api: SyncReceiveDataApi) {

    /**
     * A fresh empty HashMap is sent as the first argument on every call, and the token comes
     * second, reversing the usual order.
     */
    suspend fun getQuestCategories(
        token: String
    ): NetworkResponse<List<QuestCategoriesResponse>, String> = api.getGetQuestCategories(
        HashMap(), token
    )
}
