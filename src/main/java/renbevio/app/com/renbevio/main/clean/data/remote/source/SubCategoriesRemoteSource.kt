package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class SubCategoriesRemoteSource(
    private val api: SyncReceiveDataApi
) {
    /**
     * The url argument is the request URL, and userGuid is wrapped in UserGuidBody.
     */
    suspend fun getSubCategories(
        token: String,
        userGuid:String,
        url: String
    ) = api.getSubCategories(
        token = token,
        userGuid = UserGuidBody(userGuid),
        url = url
    )
}
