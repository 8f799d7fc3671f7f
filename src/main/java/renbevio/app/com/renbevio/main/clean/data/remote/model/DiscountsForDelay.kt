/*
 * Holds one discount tier under a non-null id, with nullable day bounds kept as strings and a
 * nullable Double discount.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class DiscountsForDelay(
    val id: String,
    val daysMin: String?,
    val daysMax: String?,
    val discount: Double?
)
