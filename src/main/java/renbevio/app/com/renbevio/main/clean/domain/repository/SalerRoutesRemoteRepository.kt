/*
 * Suspending network fetch of routes for a user GUID with a token, returned as a NetworkResponse
 * of a SalerRoutesResponse list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalerRoutesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface SalerRoutesRemoteRepository {
    suspend fun getSalerRoutes(token: String, userGuid:String): NetworkResponse<List<SalerRoutesResponse>, String>
}
