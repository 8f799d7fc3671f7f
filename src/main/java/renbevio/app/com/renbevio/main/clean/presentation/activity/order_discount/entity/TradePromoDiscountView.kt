/*
 * Holds display state for one trade promo discount as bound by DiscountAdapter. isSelected, limits
 * and balance are vars so they can be updated after construction, for example after a limits
 * refresh. The adapter shows the remaining count only when totalLimit and usedLimit are both
 * non-null.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountLinkType
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountProgramType

/**
 * When isAutoUse is true, the adapter shows the card checked and locked regardless of isSelected.
 */
class TradePromoDiscountView(
    val id: String,
    var extId: String?,
    var shortName: String?,
    val name: String,
    val description: String?,
    val date: String,
    val discountProgramType: DiscountProgramType,
    val priority: Int?,
    val contractHeaderId: String?,
    val linkItemTypeId: DiscountLinkType,
    var isSelected: Boolean,
    val listTargets: List<TradePromoDiscountTargetView>,
    val listProducts: List<TradePromoDiscountProductView>,
    var totalLimit: Int?,
    var usedLimit: Int?,
    var balance: String? = null,
    val isAutoUse: Boolean
)
