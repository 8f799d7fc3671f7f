/*
 * Loads the sale points for one user: the user guid is wrapped in a UserGuidBody and sent with the
 * token to the sync API. The NetworkResponse returns unmodified.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PointsOfSaleRemoteSource @Inject constructor(
    private val api: SyncReceiveDataApi
) {
    /**
     * Takes no id list; the result depends only on the token and userGuid.
     */
    suspend fun getPoints(token: String, userGuid: String): NetworkResponse<List<PointsResponse>, String> = api.getSalePoints(
       token, UserGuidBody(userGuid)
    )
}
