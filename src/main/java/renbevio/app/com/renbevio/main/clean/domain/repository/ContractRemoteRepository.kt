/*
 * Declares the suspending remote fetch of contracts for a list of twin ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ContractsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface ContractRemoteRepository {
    /**
     * The list comes wrapped in NetworkResponse with String as its second type argument.
     */
    suspend fun getContractsByTwins(
        token: String,
        twinIdList: List<String>
    ): NetworkResponse<List<ContractsResponse>, String>
}
