/*
 * Carries a user GUID together with a list of order header id strings.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class OrdersStatusesBody(
    val userGuid: String,
    val orderHeaderIds: List<String>
)
