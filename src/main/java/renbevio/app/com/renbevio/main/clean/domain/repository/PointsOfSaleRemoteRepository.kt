/*
 * Declares the suspending remote fetch of points of sale for a user GUID, wrapped in
 * NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PointsOfSaleRemoteRepository {
    suspend fun getMyPointsOfSale(
        token: String,
        userGuid: String,
    ): NetworkResponse<List<PointsResponse>, String>
}
