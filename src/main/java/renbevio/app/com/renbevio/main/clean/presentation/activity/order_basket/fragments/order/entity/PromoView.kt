/*
 * Holds one promotion row for the basket: its type picks the row layout, and the three amounts are
 * shown with an optional percent sign.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.entity

import java.math.BigDecimal

data class PromoView(
    val id: String,
    val priority: Int,
    val type: Int,
    var isPercent: Boolean,
    val name: String,
    var sumDiscountFormI: BigDecimal,
    var sumDiscountFormII: BigDecimal,
    var sum: BigDecimal,
)
