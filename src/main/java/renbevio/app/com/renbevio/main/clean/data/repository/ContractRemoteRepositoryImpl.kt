/*
 * Implements the remote contracts repository with a single pass-through call that hands the token
 * and twin id list to the remote source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ContractsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.ContractsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractRemoteRepository

class ContractRemoteRepositoryImpl(
    private val dataRemoteSource: ContractsRemoteSource
) : ContractRemoteRepository {

    override suspend fun getContractsByTwins(
        token: String,
        twinIdList: List<String>
    ): NetworkResponse<List<ContractsResponse>, String> {
        // The NetworkResponse comes back exactly as the source built it, so callers handle both
        // its result and String-typed sides themselves.
        return dataRemoteSource.getContractsByTwins(token, twinIdList)
    }
}
