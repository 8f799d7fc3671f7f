/*
 * Holds one need-set row that ties a promo action to a product, with order and unit amounts.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class TradePromoNeedSetDto(val promoActionId: String,
                                val productId: String,
                                val needOrder: Double,
                                val unitCount: Double,
                                val unitType: Int)
