/*
 * Holds one benefit row for a promo action and product, with discount, gift price and quantity
 * values and an integer count.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class TradePromoBenefitDto(val promoActionId: String,
                                val productId: String,
                                val name: String,
                                val discount: Double,
                                val giftPrice: Double,
                                val giftQnt: Double,
                                val countInPromo: Int)
