/*
 * Passes order-status lookups straight to the remote source and returns its NetworkResponse
 * unchanged, with no mapping to domain types.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderStatusesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.OrdersStatusesRemoteRepository

class OrdersStatusesRemoteRepositoryImpl(private val dataRemoteSource: OrderStatusesRemoteSource) :
    OrdersStatusesRemoteRepository {

    override suspend fun getOrderStatusesByIds(
        token: String,
        userGuid: String,
        headersIds: List<String>
    ): NetworkResponse<List<OrdersStatusesResponse>, String> {
        // The token, user GUID and header ids are passed in the same order, and the list is not
        // checked for being empty.
        return dataRemoteSource.getOrderStatusesByIds(token, userGuid, headersIds)
    }

}
