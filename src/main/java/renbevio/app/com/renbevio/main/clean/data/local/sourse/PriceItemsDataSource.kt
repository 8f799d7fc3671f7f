/*
 * Forwards price-item operations to PriceItemsDao. Besides insert and reads, items can be deleted
 * by one price-header value, by a list of them, or all at once through clearTable.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity
import kotlinx.coroutines.flow.Flow

class PriceItemsDataSource(private val dao: PriceItemsDao):PriceItemsDao {
    override fun getAll(): Flow<List<PriceItemsEntity?>> {
        return dao.getAll()
    }

    override fun getById(id: String): Flow<PriceItemsEntity?> {
        return dao.getById(id)
    }

    override fun insert(entity: PriceItemsEntity): Long {
        return dao.insert(entity)
    }

    override fun insertList(list: List<PriceItemsEntity?>) {
        dao.insertList(list)
    }

    /**
     * The parameter is a single String key, despite its plural name.
     */
    override fun deleteByPriceHeaders(priceHeaders: String) {
        return dao.deleteByPriceHeaders(priceHeaders)
    }

    /**
     * This is the list form of deleteByPriceHeaders, removing items for several headers in one dao
     * call.
     */
    override fun deleteByPriceHeadersList(priceHeaders: List<String>) {
        return dao.deleteByPriceHeadersList(priceHeaders)
    }

    override fun clearTable() {
        return dao.clearTable()
    }

}
