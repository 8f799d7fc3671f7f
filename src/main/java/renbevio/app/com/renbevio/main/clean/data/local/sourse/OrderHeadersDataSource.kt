/*
 * Delegates order-header storage to the wrapped OrderHeaderDao and adds no logic of its own. The
 * full list and lookups by id come back as Flows, while the sent-document ids are returned as a
 * plain List when the call is made.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderHeaderEntity
import kotlinx.coroutines.flow.Flow

class OrderHeadersDataSource(private val dao: OrderHeaderDao): OrderHeaderDao {
    override fun insert(entity: OrderHeaderEntity): Long {
        return dao.insert(entity)
    }

    override fun getAll(): Flow<List<OrderHeaderEntity>> {
        return dao.getAll()
    }

    /**
     * The nullable element type means the Flow can emit null when no header matches the id.
     */
    override fun getById(id: String): Flow<OrderHeaderEntity?> {
        return dao.getById(id)
    }

    override fun deleteById(orderHeaderId: String) {
        dao.deleteById(orderHeaderId)
    }

    override fun getSendDocsIds(): List<String> {
        return dao.getSendDocsIds()
    }

    /**
     * Both Strings go to the dao in the same order, so swapping orderHeaderId and extStatus would
     * still compile.
     */
    override fun updateStatusByHeader(orderHeaderId: String, extStatus: String) {
        dao.updateStatusByHeader(orderHeaderId, extStatus)
    }

}
