/*
 * Declares local storage for contract header rows: bulk insert, clearing, and deletion by a list
 * of client ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractHeadersEntity

interface ContractHeadersRepository {
    fun insertResponseList(list: List<ContractHeadersEntity>)
    suspend fun clearTable()
    suspend fun deleteByClientList(ids: List<String>)
}
