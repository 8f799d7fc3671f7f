/*
 * A named target with min and max bounds and a discount value.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class TradePromoDiscountTargetEntity(
    val id: String,
    val name: String,
    val min: Double,
    val max: Double,
    val discount: Double
)
