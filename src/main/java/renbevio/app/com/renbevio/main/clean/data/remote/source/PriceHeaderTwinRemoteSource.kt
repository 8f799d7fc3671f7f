/*
 * Fetches price headers linked to twin ids: the ids go into a TwinIdsBody and, with the token, to
 * the sync API. The NetworkResponse is returned directly.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderTwinResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.TwinIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PriceHeaderTwinRemoteSource @Inject constructor(private val api: SyncReceiveDataApi) {

    /**
     * Keyed by twin ids, unlike PriceHeadersRemoteSource, which looks headers up by price ids.
     */
    suspend fun getPricesByTwins(
        token: String, twinsIds: List<String>
    ): NetworkResponse<List<PriceHeaderTwinResponse>, String> = api.getPriceHeadersByTwins(
        token, TwinIdsBody(twinsIds)
    )
}
