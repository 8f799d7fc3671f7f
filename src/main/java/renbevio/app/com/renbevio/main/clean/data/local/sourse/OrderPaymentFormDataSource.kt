/*
 * Wraps OrderPaymentFormDao and forwards insert and the two reads unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderPaymentFormDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderPaymentForm
import kotlinx.coroutines.flow.Flow

class OrderPaymentFormDataSource(private val dao: OrderPaymentFormDao) : OrderPaymentFormDao {

    override fun insert(entity: OrderPaymentForm): Long {
        return dao.insert(entity)
    }

    override fun getAll(): Flow<List<OrderPaymentForm>> {
        return dao.getAll()
    }

    /**
     * Unlike the nullable getById of other data sources, the element type here is non-null, so
     * callers do not null-check the emitted form.
     */
    override fun getById(id: Int): Flow<OrderPaymentForm> {
        return dao.getById(id)
    }
}
