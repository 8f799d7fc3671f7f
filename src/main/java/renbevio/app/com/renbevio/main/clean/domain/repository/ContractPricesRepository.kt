/*
 * Declares local storage for contract price rows; unlike the client-keyed tables, deletion here
 * takes a list of contract ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractPricesEntity

interface ContractPricesRepository {
    fun insertResponseList(list: List<ContractPricesEntity>)
    suspend fun clearTable()
    suspend fun deleteByContractsList(ids: List<String>)
}
