/*
 * Fetches price headers by price ids: the ids are wrapped in a PriceHeadersBody and sent with the
 * token to the sync API. The NetworkResponse is returned unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.PriceHeadersBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PriceHeadersRemoteSource @Inject constructor(private val api: SyncReceiveDataApi) {

    /**
     * PriceItemsRemoteSource builds the same PriceHeadersBody, so one list of price ids can drive
     * both calls.
     */
    suspend fun getPriceHeaders(
        token: String, pricesIds: List<String>
    ): NetworkResponse<List<PriceHeadersResponse>, String> = api.getPriceHeaders(
        token, PriceHeadersBody(pricesIds)
    )
}
