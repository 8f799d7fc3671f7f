/*
 * Forwards the quantity-by-sale-points request to its remote source with no caching or conversion.
 * Callers get the source's NetworkResponse unchanged, and its error side is a String.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuantityBySalePointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuantityBySalePointsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRemoteRepository

class QuantityBySalePointsRemoteRepositoryImpl(
    private val dataRemoteSource : QuantityBySalePointsRemoteSource
) : QuantityBySalePointsRemoteRepository {
    override suspend fun getQuantityBySalePoints(
        token: String,
        guid: String,
        pointsIds: List<String>
    ): NetworkResponse<out List<QuantityBySalePointsResponse>, String> {
        // The token and guid are both Strings, so swapping them would still compile. The argument
        // order must match the source method.
        return dataRemoteSource.getQuantityBySalePoints(token,guid,pointsIds)
    }
}
