/*
 * Declares order header storage: insert returning a Long, Flow reads, a blocking list of ids from
 * getSendDocsIds, and applying fetched order statuses.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderHeaderDomain

import kotlinx.coroutines.flow.Flow

interface OrderHeaderRepository {
    fun insert(domain: OrderHeaderDomain): Long
    fun getAllOrderHeaders(): Flow<List<OrderHeaderDomain>>
    fun getById(id: String): Flow<OrderHeaderDomain?>
    fun getSendDocsIds():List<String>
    /**
     * Takes the OrdersStatusesResponse items produced by the remote status fetch and returns a
     * Boolean.
     */
    fun updateDocsStatuses(items: List<OrdersStatusesResponse>):Boolean
}
