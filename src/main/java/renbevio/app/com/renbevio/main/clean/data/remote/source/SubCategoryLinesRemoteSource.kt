package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class SubCategoryLinesRemoteSource(
    private val api: SyncReceiveDataApi
) {
    /**
     * Same request shape as getSubCategories: url is the request URL, userGuid wrapped in
     * UserGuidBody.
     */
    suspend fun getSubCategoryLines(
        token: String,
        userGuid:String,
        url: String
    ) = api.getSubCategoryLines(
        token = token,
        userGuid = UserGuidBody(userGuid),
        url = url
    )
}
