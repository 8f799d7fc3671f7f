/*
 * Stock amount of a product per warehouse; only id is non-null.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class RemainsDomain(
    val id: String,
    val warehouseExtID: String?,
    val productId: String?,
    val amount: Double?
)
