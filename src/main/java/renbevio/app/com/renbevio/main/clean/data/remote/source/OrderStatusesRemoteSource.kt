/*
 * Queries order statuses through SingleRequestApi rather than the sync API. The user guid and the
 * order header ids are paired in one OrdersStatusesBody.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SingleRequestApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.OrdersStatusesBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrderStatusesRemoteSource @Inject constructor(private val api: SingleRequestApi) {

    /**
     * Both userGuid and headersIds travel in the same body; the token goes alongside it as a
     * separate argument.
     */
    suspend fun getOrderStatusesByIds(
        token: String, userGuid: String, headersIds: List<String>
    ): NetworkResponse<List<OrdersStatusesResponse>, String> = api.getOrdersStatusesRequest(
        token, OrdersStatusesBody(userGuid, headersIds)
    )
}
