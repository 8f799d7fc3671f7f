/*
 * Implements ContractPricesDao as a pass-through to the wrapped dao, where prices are removed
 * either all at once or by a list of contract IDs, and both paths are handled entirely by the DAO.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractPricesEntity

class ContractPricesDataSource(
    private val dao: ContractPricesDao
) : ContractPricesDao {
    override fun clearContractPricesTable() = dao.clearContractPricesTable()
    override fun deleteByContractsList(ids: List<String>) =
        dao.deleteByContractsList(ids)

    override fun getAll() = dao.getAll()

    override fun insert(entity: ContractPricesEntity) = dao.insert(entity)

    override fun insertList(list: List<ContractPricesEntity>) =
        dao.insertList(list)

}
