/*
 * Holds a product's price, order quantities and unit data, with every field non-null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class ProductAvailableInGridDto(
    val productId: String,
    val name: String,
    val price: Double,
    val needOrder: Double,
    val orders: Double,
    val ordersFromOrder: Double,
    val unitCount: Double,
    val unitType: Int
)
