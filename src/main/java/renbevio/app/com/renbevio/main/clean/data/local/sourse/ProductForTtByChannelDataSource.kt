/*
 * Passes ProductForTtByChannelDao calls through to the injected dao with no filtering or mapping.
 * insert and insertList return Unit, so writes report no ids, and reads arrive only as the Flow
 * from getAll.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductForTtByChannelEntity
import kotlinx.coroutines.flow.Flow

class ProductForTtByChannelDataSource(private val dao: ProductForTtByChannelDao):ProductForTtByChannelDao {
    override fun getAll(): Flow<List<ProductForTtByChannelEntity>> {
        return dao.getAll()
    }

    override fun insert(entity: ProductForTtByChannelEntity) {
        return dao.insert(entity)
    }

    override fun insertList(list: List<ProductForTtByChannelEntity>) {
        return dao.insertList(list)
    }

    override fun clearProductForTtByChannelTable() {
        return dao.clearProductForTtByChannelTable()
    }
}
