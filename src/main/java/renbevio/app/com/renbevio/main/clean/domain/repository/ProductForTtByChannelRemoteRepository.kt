/*
 * Suspending network fetch of TT products for a list of external IDs with a token, returned as a
 * NetworkResponse of list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductForTTResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface ProductForTtByChannelRemoteRepository {
    suspend fun getProductForTTByExtIds(token: String, ttExtIds:List<String>): NetworkResponse<List<ProductForTTResponse>, String>
}
