/*
 * Pairs a user GUID with a single stock id in an immutable value.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class RemainsStockBody(
    val userGuid: String,
    val stockId: String
)
