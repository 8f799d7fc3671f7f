/*
 * Implements BalancesDao by handing every call, with its arguments unchanged, to the wrapped
 * BalancesDao and returning that call's result, so it adds no logic of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.BalancesEntity

class BalancesDataSource(
    private val dao: BalancesDao
) : BalancesDao {
    override fun clearBalancesTable() = dao.clearBalancesTable()

    /**
     * Balances can be removed for one client external ID or for a list of client IDs.
     */
    override fun deleteByClientExtID(clientExtID: String) = dao.deleteByClientExtID(clientExtID)
    override fun deleteByClientList(ids: List<String>) = dao.deleteByClientList(ids)
    override fun getAll() = dao.getAll()
    override fun insert(entity: BalancesEntity) = dao.insert(entity)

    override fun insertList(list: List<BalancesEntity>) = dao.insertList(list)
}
