/*
 * Suspending network fetch of price items for the given price IDs with a token, returned as a
 * NetworkResponse of list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PriceItemsRemoteRepository {
    suspend fun getPriceItems(token: String, pricesIds: List<String>): NetworkResponse<List<PriceItemsResponse>, String>
}
