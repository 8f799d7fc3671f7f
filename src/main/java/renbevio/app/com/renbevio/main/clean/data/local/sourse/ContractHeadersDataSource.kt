/*
 * Implements ContractHeadersDao by forwarding every call and its arguments to the wrapped dao and
 * returning its result, so clearing, deleting by client list, reading and inserting behave exactly
 * as the DAO defines them.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractHeadersEntity

class ContractHeadersDataSource(private val dao: ContractHeadersDao) : ContractHeadersDao {
    override fun clearContractHeadersTable() = dao.clearContractHeadersTable()
    override fun deleteByClientList(ids: List<String>) =
        dao.deleteByClientList(ids)

    override fun getAll() = dao.getAll()
    override fun insert(entity: ContractHeadersEntity) = dao.insert(entity)
    override fun insertList(list: List<ContractHeadersEntity>) =
        dao.insertList(list)

}
