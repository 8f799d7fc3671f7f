/*
 * Immutable holder of a discount, an amount and a quantity.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity

import java.math.BigDecimal

class DiscountValue(
    val discount: BigDecimal,
    val amount: BigDecimal,
    val quantity: Double
)
