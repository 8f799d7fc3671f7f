/*
 * Fetches visit types with only a token, taking no user or URL argument, and returns a
 * NetworkResponse-wrapped list.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface VisitTypesRemoteRepository {
        suspend fun getVisitTypes(token: String): NetworkResponse<List<VisitTypesResponse>, String>
}
