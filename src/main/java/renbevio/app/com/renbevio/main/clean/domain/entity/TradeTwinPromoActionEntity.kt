/*
 * Pairs a promo action id with a twin id.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class TradeTwinPromoActionEntity(
    val promoActionId: String,
    val twinId: String
)
