/*
 * Bundles a promo action with its optional twin, its benefit and need-set rows, and its grid
 * availability entries.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoAction
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradeTwinPromoAction

/**
 * The twin action and the grid list can be reassigned later, and each instance starts with its own
 * empty grid list.
 */
data class TradePromoActionDto(val discountProgram: TradePromoAction,
                               var tradeTwinPromoAction: TradeTwinPromoAction?,
                               val tradePromoBenefits: List<TradePromoBenefitDto>,
                               val tradePromoNeedSets: List<TradePromoNeedSetDto>,
                               var availableInGrid: MutableList<ProductAvailableInGridDto> = mutableListOf())
