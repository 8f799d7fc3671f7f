/*
 * Requests visit types from the remote source with only the token and returns the NetworkResponse
 * without inspecting or transforming it.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.VisitTypesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRemoteRepository

class VisitTypesRemoteRepositoryImpl (private val dataRemoteSource: VisitTypesRemoteSource) :
    VisitTypesRemoteRepository {
    /**
     * Suspends until the remote source completes the request.
     */
    override suspend fun getVisitTypes(token: String): NetworkResponse<List<VisitTypesResponse>, String> {
        return dataRemoteSource.getVisitTypes(token)
    }
}
