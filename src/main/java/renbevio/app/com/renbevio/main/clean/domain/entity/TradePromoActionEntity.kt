/*
 * Holds one trade promo action as a mutable data class, grouping its string dates, type and limits
 * with nested need sets, benefits and products available in grid.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

import renbevio.app.com.renbevio.main.enums.ActionTypes

/**
 * Lists default to empty, numbers to zero, giftChoiseAbility to false, while shortName, totalLimit
 * and usedLimit are nullable without defaults, so callers must pass them.
 */
data class TradePromoActionEntity(
    var id: String,
    var name: String,
    var description: String,
    var startDate: String,
    var endDate: String,
    var extId: String? = null,
    var type: ActionTypes,
    var needBuy: Double = 0.0,
    var totalQnt: Double = 0.0,
    var giftChoiseAbility: Boolean = false,
    var priority: Int = 0,
    var shortName: String?,
    var tradePromoNeedSets: List<TradePromoNeedSetEntity> = ArrayList(),
    var tradePromoBenefits: List<TradePromoBenefitEntity> = ArrayList(),
    var productsAvailableInGrid: List<ProductAvailableInGridEntity> = ArrayList<ProductAvailableInGridEntity>(),
    var totalLimit: Int?,
    var usedLimit: Int?
)
