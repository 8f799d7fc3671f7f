/*
 * Holds one discount row keyed by order header, discount program and product ids, with non-null
 * discount, discountSum and quantity values and a table name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class DiscountItems (
    val orderHeaderID: String,
    val discountProgramId: String,
    val productId: String,
    val discount: Double,
    val discountSum: Double,
    val quantity: Double
) {
    companion object {
        const val TABLE_NAME = "DiscountItems"
    }
}
