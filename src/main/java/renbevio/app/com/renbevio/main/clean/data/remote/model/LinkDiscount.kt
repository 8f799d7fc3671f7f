/*
 * Holds a discount that may be null under a non-null id, compared by value.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class LinkDiscount(
    val id: String,
    val discount: Double?
)
