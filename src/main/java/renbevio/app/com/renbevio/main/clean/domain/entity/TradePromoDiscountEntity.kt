/*
 * Holds one trade promo discount as a data class, with its target tiers and product lines nested
 * as lists of the sibling entity types. Most fields are val, but extId, totalLimit and usedLimit
 * are var, so they can be changed in place without copy().
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountLinkType
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountProgramType
import java.util.Date

data class TradePromoDiscountEntity(
    val id: String,
    var extId: String?,
    val shortName: String?,
    val name: String,
    val description: String?,
    val discountProgramType: DiscountProgramType,
    val priority: Int,
    val contractHeaderId: String?,
    val beginDate: Date,
    val endDate: Date,
    val linkItemType: DiscountLinkType,
    val isSelectedInOrder: Boolean,
    val discountTargets: List<TradePromoDiscountTargetEntity>,
    val discountProducts: List<TradePromoDiscountProductEntity>,
    var totalLimit: Int?,
    var usedLimit: Int?,
    val isAutoUse: Boolean
)
