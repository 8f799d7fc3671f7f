/*
 * Implements the contract-headers repository by forwarding each call unchanged to the injected
 * data source, which clears the table, inserts a list of entities, or deletes rows matching a list
 * of client ids.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractHeadersEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContractHeadersDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractHeadersRepository

class ContractHeadersRepositoryImpl constructor(
    private val dataSource: ContractHeadersDataSource
) : ContractHeadersRepository {

    override suspend fun clearTable() {
        dataSource.clearContractHeadersTable()
    }

    /**
     * Not a suspend function, so the insert runs on whatever thread the caller uses.
     */
    override fun insertResponseList(list: List<ContractHeadersEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun deleteByClientList(ids: List<String>) {
        dataSource.deleteByClientList(ids)
    }
}
