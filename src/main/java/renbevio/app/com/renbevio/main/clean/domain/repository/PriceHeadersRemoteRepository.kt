/*
 * Suspending network fetch of price headers for the given price IDs using a token, wrapped in a
 * NetworkResponse of list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PriceHeadersRemoteRepository {
    suspend fun getPriceHeaders(token: String, priceIds: List<String>): NetworkResponse<List<PriceHeadersResponse>, String>
}
