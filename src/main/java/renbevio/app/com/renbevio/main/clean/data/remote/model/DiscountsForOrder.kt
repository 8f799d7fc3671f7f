/*
 * Holds one discount tier under a non-null id, with nullable Double sum bounds and a nullable
 * discount.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class DiscountsForOrder(
    val id: String,
    val sumMin: Double?,
    val sumMax: Double?,
    val discount: Double?
)
