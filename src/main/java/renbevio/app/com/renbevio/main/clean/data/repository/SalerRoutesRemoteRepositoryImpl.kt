/*
 * Forwards saler-route requests to the remote source and returns its NetworkResponse unchanged: a
 * list of route responses on success, or a String on error.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalerRoutesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.SalerRoutesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRemoteRepository

class SalerRoutesRemoteRepositoryImpl(private val dataSource: SalerRoutesRemoteSource) :
    SalerRoutesRemoteRepository {
    override suspend fun getSalerRoutes(
        token: String,
        userGuid: String
    ): NetworkResponse<List<SalerRoutesResponse>, String> {
        // No mapping or error handling happens here, so failures reach the caller inside the
        // response.
        return dataSource.getSalerRoutes(token, userGuid)
    }
}
