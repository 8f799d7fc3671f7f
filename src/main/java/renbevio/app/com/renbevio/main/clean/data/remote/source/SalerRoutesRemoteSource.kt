/*
 * Fetches a user's routes from the sync API: the user guid is wrapped in a UserGuidBody and sent
 * with the token. The NetworkResponse returns untouched.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalerRoutesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SalerRoutesRemoteSource @Inject constructor(
    private val api: SyncReceiveDataApi
) {

    /**
     * Uses the same UserGuidBody wrapper as the points, products and remains sources.
     */
    suspend fun getSalerRoutes(
        token: String, userGuid: String
    ): NetworkResponse<List<SalerRoutesResponse>, String> = api.getSalerRoutes(
        token, UserGuidBody(userGuid)
    )
}
