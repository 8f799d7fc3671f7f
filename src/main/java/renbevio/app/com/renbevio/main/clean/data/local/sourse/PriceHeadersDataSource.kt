/*
 * Delegates price-header reads, inserts and deletions to PriceHeadersDao. getAll and insertList
 * use nullable elements, so null entries can appear in emitted lists and can be passed in.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceHeadersEntity
import kotlinx.coroutines.flow.Flow

class PriceHeadersDataSource(private val dao: PriceHeadersDao):PriceHeadersDao {
    override fun getAll(): Flow<List<PriceHeadersEntity?>> {
        return dao.getAll()
    }

    override fun getById(id: String): Flow<PriceHeadersEntity?> {
        return dao.getById(id)
    }

    override fun insert(entity: PriceHeadersEntity): Long {
        return dao.insert(entity)
    }

    override fun insertList(list: List<PriceHeadersEntity?>) {
        dao.insertList(list)
    }

    override fun clearPriceHeadersTable() {
        return dao.clearPriceHeadersTable()
    }

    /**
     * This removes one header by id and does nothing to related price items. PriceItemsDataSource
     * offers deleteByPriceHeaders for those.
     */
    override fun deleteByID(id: String) {
        return dao.deleteByID(id)
    }

}
