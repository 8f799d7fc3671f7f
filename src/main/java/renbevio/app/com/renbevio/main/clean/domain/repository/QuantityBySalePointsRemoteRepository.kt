/*
 * Suspending network fetch of quantities for sale points, taking a token, a GUID and the point
 * IDs, and returned as a NetworkResponse of list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuantityBySalePointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface QuantityBySalePointsRemoteRepository {
    suspend fun getQuantityBySalePoints(
        token: String,
        guid: String,
        pointsIds: List<String>
    ): NetworkResponse<List<QuantityBySalePointsResponse>, String>
}
