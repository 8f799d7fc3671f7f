/*
 * Declares the suspending remote fetch of client records for a list of client ids, returned inside
 * NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ClientsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface ClientsRemoteRepository {
    suspend fun getClientsByIds(
        token: String, clientsIdList: List<String>
    ): NetworkResponse<List<ClientsResponse>, String>
}
