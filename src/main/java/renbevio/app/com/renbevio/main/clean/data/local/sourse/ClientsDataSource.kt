/*
 * Wraps a ClientsDao and implements the same interface, forwarding each call and its arguments to
 * that dao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ClientsEntity

class ClientsDataSource(
    private val dao: ClientsDao
) : ClientsDao {
    /**
     * This override has a block body and returns nothing, while the overrides below are expression
     * bodies that return whatever the DAO returns.
     */
    override fun clearClientsTable() {
        dao.clearClientsTable()
    }

    /**
     * Clients can be deleted one ID at a time or by a list of IDs.
     */
    override fun deleteByClientId(id: String) = dao.deleteByClientId(id)
    override fun deleteByClientsList(ids: List<String>) = dao.deleteByClientsList(ids)
    override fun getAll() = dao.getAll()
    override fun insert(entity: ClientsEntity) = dao.insert(entity)
    override fun insertList(list: List<ClientsEntity>) = dao.insertList(list)


}
