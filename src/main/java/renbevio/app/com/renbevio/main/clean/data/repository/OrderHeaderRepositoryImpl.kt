/*
 * Bridges order headers between the local data source and the domain layer. Reads come back as
 * Flows mapped to domain objects, and writes map domain objects to entities first. Server status
 * responses are applied one header at a time.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderHeaderDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OrderHeaderRepositoryImpl(private val dataSource: OrderHeadersDataSource) :
    OrderHeaderRepository {

    /**
     * Every emission of the source Flow is mapped, so collectors receive a fresh domain list each
     * time the source emits.
     */
    override fun getAllOrderHeaders(): Flow<List<OrderHeaderDomain>> = dataSource.getAll()
        .map { it.toItem() }

    /**
     * A null emission stays null. Only non-null entities are mapped.
     */
    override fun getById(id: String): Flow<OrderHeaderDomain?> =
        dataSource.getById(id).map { it?.toItem() }

    override fun insert(domain: OrderHeaderDomain): Long = dataSource.insert(domain.toItemEntity())

    override fun getSendDocsIds(): List<String> = dataSource.getSendDocsIds()

    override fun updateDocsStatuses(items: List<OrdersStatusesResponse>): Boolean {
        // Responses whose extStatus is null are skipped, and that header keeps its current status.
        // For example, two items whose statuses are set and null lead to exactly one update.
        items.forEach { result ->
            result.extStatus?.let { dataSource.updateStatusByHeader(result.orderHeaderId, it) }
        }
        // The method returns true whatever was updated, including for an empty list.
        return true
    }

}
