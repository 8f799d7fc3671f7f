/*
 * Fetches product records for sale points identified by external ids. It wraps them in PointsIds
 * and calls the sync API's by-channel endpoint with the token.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductForTTResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.PointsIds
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductForTtByChannelRemoteSource @Inject constructor(
    private val api: SyncReceiveDataApi
) {

    /**
     * ttExtIds are passed into PointsIds without copying; an empty list is forwarded as is.
     */
    suspend fun getProductForTTByExtIds(
        token: String,
        ttExtIds: List<String>
    ): NetworkResponse<List<ProductForTTResponse>, String> =
        api.getProductForTtByChannelByTTExtIds(token, PointsIds(ttExtIds))

}
