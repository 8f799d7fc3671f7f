/*
 * Retrieves quantities per sale point. The user guid and point ids are packed into one
 * QuantityBySalePointsBody and sent with the token to the sync API; the NetworkResponse is
 * returned as received.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuantityBySalePointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.QuantityBySalePointsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QuantityBySalePointsRemoteSource @Inject constructor(
    private val api: SyncReceiveDataApi
) {

    /**
     * guid and pointsIds are combined into a single body, while the token is a separate argument;
     * an empty point list is sent unfiltered.
     */
    suspend fun getQuantityBySalePoints(
        token: String, guid: String, pointsIds: List<String>
    ): NetworkResponse<List<QuantityBySalePointsResponse>, String> =
        api.getQuantityBySalePoints(token, QuantityBySalePointsBody(guid, pointsIds))
}
