/*
 * Holds one read-only promo benefit, linked to its action by promoActionId and to a product by
 * productId.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class TradePromoBenefitEntity(
	val promoActionId : String,
	val productId : String,
	val name : String,
	val discount : Double,
	val giftPrice : Double,
	val giftQnt : Double,
	val countInPromo : Int
)
