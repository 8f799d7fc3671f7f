/*
 * Declares the suspending remote fetch of order statuses for a user GUID and a list of header ids,
 * wrapped in NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface OrdersStatusesRemoteRepository {
    /**
     * Its result list is the input type of OrderHeaderRepository.updateDocsStatuses.
     */
    suspend fun getOrderStatusesByIds(
        token: String,
        userGuid: String,
        headersIds: List<String>
    ): NetworkResponse<List<OrdersStatusesResponse>, String>
}
