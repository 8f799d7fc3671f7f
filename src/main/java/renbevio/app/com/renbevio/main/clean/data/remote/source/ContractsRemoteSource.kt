/*
 * Requests contracts for a list of twin ids: the ids are wrapped in a TwinIdsBody and sent with
 * the token through the sync API. The NetworkResponse is returned directly.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ContractsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.TwinIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContractsRemoteSource @Inject constructor(
    private val api: SyncReceiveDataApi
) {

    /**
     * The same TwinIdsBody wrapper is used by the price-header-by-twin and discount-program
     * sources.
     */
    suspend fun getContractsByTwins(
        token: String,
        twinsIds: List<String>
    ): NetworkResponse<List<ContractsResponse>, String> = api.getContractsByTwins(token, TwinIdsBody(twinsIds))
}
