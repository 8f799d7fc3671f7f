/*
 * Groups three standalone Retrofit suspend calls, each authenticated by the AuthToken header and
 * returning NetworkResponse: order statuses by a posted body, push token registration, and a GET
 * whose answer comes back as a plain String.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.api

import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.FirebaseRegisterBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.OrdersStatusesBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface SingleRequestApi {
    /**
     * Order identifiers travel in the JSON body, so this is a POST even though it only reads
     * statuses.
     */
    @POST("/v1/core-mobileapi/api/Orders/GetStatuses")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getOrdersStatusesRequest(
        @Header(RenbevioApi.authToken) token: String,
        @Body ordersStatusesBody: OrdersStatusesBody
    ): NetworkResponse<List<OrdersStatusesResponse>, String>

    /**
     * Lives under /v1/core, not /v1/core-mobileapi like the other two calls, and its Void success
     * type carries no payload.
     */
    @POST("/v1/core/api/UserAccount/RegisterPush")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun registerFirebaseTokenRequest(
        @Header(RenbevioApi.authToken) token: String,
        @Body firebaseRegisterBody: FirebaseRegisterBody
    ): NetworkResponse<Void, String>

    /**
     * The body is handed back as a raw String, so the caller interprets its value.
     */
    @GET("/v1/core-mobileapi/api/sync/isproduser")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun isBetaUserRequest(@Header(RenbevioApi.authToken) token: String): NetworkResponse<String, String>
}
