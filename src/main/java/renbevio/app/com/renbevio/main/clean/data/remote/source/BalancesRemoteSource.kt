/*
 * Fetches balances for a set of client ids by wrapping the ids in a request body and passing it,
 * with the auth token, to the sync API. The API's NetworkResponse is returned unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.BalancesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.ClientsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

/**
 * With javax.inject, this is one shared instance per component that holds no state of its own.
 */
@Singleton
class BalancesRemoteSource @Inject constructor(
    private val api: SyncReceiveDataApi
) {
    /**
     * The ids are copied with toMutableList into a new list for ClientsBody, so changes made
     * through the body never touch the caller's list.
     */
    suspend fun getBalancesByClientsIds(
        token: String,
        clientIds: List<String>
    ): NetworkResponse<List<BalancesResponse>, String> = api.getBalancesByClientIds(
        token, ClientsBody(clientIds.toMutableList())
    )
}
