/*
 * Implements BalancesRepository over the local BalancesDataSource, letting callers wipe the
 * balances table, remove rows for given clients, or store a list of entities.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.BalancesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.BalancesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRepository

class BalancesRepositoryImpl(
    private val dataSource: BalancesDataSource
): BalancesRepository {

    override suspend fun clearTable() {
        dataSource.clearBalancesTable()
    }

    override suspend fun deleteByClientList(ids: List<String>) {
        dataSource.deleteByClientList(ids)
    }

    /**
     * Unlike the two deletes, this is not a suspend function.
     */
    override fun insertResponseList(list: List<BalancesEntity>) {
        dataSource.insertList(list)
    }
}
