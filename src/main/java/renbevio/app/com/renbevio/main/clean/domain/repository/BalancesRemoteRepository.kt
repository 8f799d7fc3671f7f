/*
 * Declares the remote fetch of balances for a list of client ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.BalancesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface BalancesRemoteRepository {
    /**
     * Suspends, and wraps the list in NetworkResponse with String as its second type argument.
     */
    suspend fun getBalancesByClientsIds(
        token: String,
        clientIds: List<String>
    ): NetworkResponse<List<BalancesResponse>, String>
}
