/*
 * Implements the contract-prices repository by forwarding each call unchanged to the injected data
 * source, which clears the table, inserts a list of entities, or deletes rows matching a list of
 * contract ids.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractPricesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContractPricesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractPricesRepository

class ContractPricesRepositoryImpl constructor(
    private val dataSource: ContractPricesDataSource
) : ContractPricesRepository {

    override suspend fun clearTable() {
        dataSource.clearContractPricesTable()
    }

    /**
     * Not a suspend function, so the insert runs on whatever thread the caller uses.
     */
    override fun insertResponseList(list: List<ContractPricesEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun deleteByContractsList(ids: List<String>) {
        dataSource.deleteByContractsList(ids)
    }
}
