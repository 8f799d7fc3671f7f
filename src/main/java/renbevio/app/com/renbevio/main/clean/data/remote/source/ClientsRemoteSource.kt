/*
 * Fetches client records for given ids: the id list goes into a ClientIdsBody and, with the token,
 * to the sync API. The API's NetworkResponse comes back untouched.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ClientsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.ClientIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClientsRemoteSource @Inject constructor(
    private val api: SyncReceiveDataApi
) {
    /**
     * Unlike the balances source, the caller's list is passed into the body as is, without
     * copying.
     */
    suspend fun getClientsByIds(
        token: String, clientIds: List<String>
    ): NetworkResponse<List<ClientsResponse>, String> = api.getClientsByClientIds(
        token,
        ClientIdsBody(clientIds)
    )
}
