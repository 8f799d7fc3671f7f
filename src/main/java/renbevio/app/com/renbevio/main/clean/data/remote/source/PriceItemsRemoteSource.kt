/*
 * Loads price items for given price ids through the sync API. It reuses the PriceHeadersBody type
 * as the request payload and returns the NetworkResponse as received.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.PriceHeadersBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PriceItemsRemoteSource @Inject constructor(private val api: SyncReceiveDataApi) {

    /**
     * The ids list lands in a body type named for headers; both endpoints accept the same shape.
     */
    suspend fun getPriceItems(
        token: String, pricesIds: List<String>
    ): NetworkResponse<List<PriceItemsResponse>, String> = api.getPriceItems(
        token, PriceHeadersBody(pricesIds)
    )
}
