/*
 * Holds one product's discount, amount and quantity within a promo discount.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity

class TradePromoDiscountProductView (
    val id: String,
    val discount: Double,
    val amount: Double,
    val quantity: Double
)
