/*
 * Forwards a request for the user's points of sale to the remote source, with no conversion of the
 * arguments or the result.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.PointsOfSaleRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRemoteRepository

class PointsOfSaleRemoteRepositoryImpl(private val dataRemoteSource: PointsOfSaleRemoteSource) :
    PointsOfSaleRemoteRepository {

    override suspend fun getMyPointsOfSale(
        token: String,
        userGuid: String
    ): NetworkResponse<List<PointsResponse>, String> {
        // The source method is named getPoints, while the repository exposes it as
        // getMyPointsOfSale; both take the token and then the user GUID.
        return dataRemoteSource.getPoints(token, userGuid)
    }

}
