/*
 * Holds an optional amount for a product and warehouse. Because it is not a data class, equality
 * compares references.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class RemainsEntity(
    val id: String,
    val warehouseExtID: String?,
    val productId: String?,
    val amount: Double?
)
