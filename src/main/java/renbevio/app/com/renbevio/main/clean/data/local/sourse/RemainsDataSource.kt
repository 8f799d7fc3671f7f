/*
 * Implements RemainsDao by passing each call straight to the wrapped dao.
 * clearRemainsTableByStockId limits clearing to a single stock id, while clearRemainsTable clears
 * everything. getAll returns the dao's Flow uncollected.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.RemainsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.RemainsEntity
import kotlinx.coroutines.flow.Flow

class RemainsDataSource(private val dao: RemainsDao): RemainsDao {

    override fun clearRemainsTable() {
        dao.clearRemainsTable()
    }

    override fun clearRemainsTableByStockId(stockId: String) {
        dao.clearRemainsTableByStockId(stockId)
    }

    override fun getAll(): Flow<List<RemainsEntity>> = dao.getAll()

    override fun insert(entity: RemainsEntity) {
        dao.insert(entity)
    }

    override fun insertList(list: List<RemainsEntity>) {
        dao.insertList(list)
    }

}
