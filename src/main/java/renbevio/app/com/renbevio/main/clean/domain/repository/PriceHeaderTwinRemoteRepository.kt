/*
 * Suspending network fetch of price headers for the given twin IDs, authorized by a token and
 * returned as a NetworkResponse of list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderTwinResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PriceHeaderTwinRemoteRepository {
    suspend fun getPricesByTwins(token: String, twinsIds:List<String>): NetworkResponse<List<PriceHeaderTwinResponse>, String>
}
