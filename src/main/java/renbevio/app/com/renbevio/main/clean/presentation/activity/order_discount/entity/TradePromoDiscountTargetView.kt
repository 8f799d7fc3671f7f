/*
 * Describes one discount target; DiscountAdapter shows its name and discount, tinting the row
 * while isSelected is true.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity

class TradePromoDiscountTargetView(
    val id: String,
    val name: String,
    val min: Double,
    val max: Double,
    val discount: Double
) {
    var isSelected: Boolean = false
}
