/*
 * One discount product line; discount and quantity are var, id and amount are not.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class TradePromoDiscountProductEntity(
    val id: String,
    var discount: Double,
    val amount: Double,
    var quantity: Double
)
