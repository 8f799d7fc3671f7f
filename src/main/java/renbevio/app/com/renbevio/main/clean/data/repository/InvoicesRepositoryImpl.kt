/*
 * Gives the domain layer local invoice storage by delegating clearing, bulk insert and deletion by
 * client to an InvoicesDataSource.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.InvoicesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.InvoicesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRepository

class InvoicesRepositoryImpl(
    private val dataSource: InvoicesDataSource
) : InvoicesRepository {

    override suspend fun clearTable() = dataSource.clearInvoicesTable()

    /**
     * This is not a suspend function, unlike clearTable and deleteByClientList, so the insert runs
     * on whichever thread calls it.
     */
    override fun insertResponseList(list: List<InvoicesEntity>) = dataSource.insertList(list)

    override suspend fun deleteByClientList(ids: List<String>) = dataSource.deleteByClientList(ids)
}
