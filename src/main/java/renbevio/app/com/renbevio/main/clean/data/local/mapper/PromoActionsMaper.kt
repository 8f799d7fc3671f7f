/*
 * Converts promo-action data into the domain TradePromoActionEntity and its child entities. A
 * TradePromoActionDto yields the full tree: its scalar fields come from discountProgram, and its
 * need sets, benefits and grid products go through the matching child map() overloads one element
 * at a time. A stored TradePromoAction yields only the action's own fields, with both limits set
 * to null. Both paths turn a null priority into Int.MAX_VALUE and resolve type codes through
 * ActionTypes.getById or UnitsType.get().getById.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductAvailableInGridDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoActionDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoBenefitDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoNeedSetDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoAction
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoBenefitEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoNeedSetEntity
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.enums.UnitsType
import kotlin.math.roundToLong

/**
 * totalLimit and usedLimit come from tradeTwinPromoAction and are null whenever that object is
 * absent. An empty nested list maps to an empty list.
 */
internal fun TradePromoActionDto.map(): TradePromoActionEntity{
    return TradePromoActionEntity(
        id = discountProgram.id,
        name = discountProgram.name,
        description = discountProgram.description,
        startDate = discountProgram.startDate,
        endDate = discountProgram.endDate,
        extId = discountProgram.extId,
        type = ActionTypes.getById(discountProgram.type),
        needBuy = discountProgram.needBuy,
        totalQnt  = discountProgram.totalQnt,
        giftChoiseAbility = discountProgram.giftChoiseAbility,
        priority = discountProgram.priority ?: Int.MAX_VALUE,
        shortName = discountProgram.shortName,
        tradePromoNeedSets = tradePromoNeedSets.map { it.map() },
        tradePromoBenefits = tradePromoBenefits.map { it.map() },
        productsAvailableInGrid = availableInGrid.map { it.map() },
        totalLimit = tradeTwinPromoAction?.totalLimit,
        usedLimit = tradeTwinPromoAction?.usedLimit
    )
}

/**
 * The DTO's giftPrice and giftQnt land in the entity's giftPrice and giftQnt.
 */
internal fun TradePromoBenefitDto.map(): TradePromoBenefitEntity{
    return TradePromoBenefitEntity(
        promoActionId = promoActionId,
        productId = productId,
        name = name,
        discount = discount,
        giftPrice = giftPrice,
        giftQnt = giftQnt,
        countInPromo = countInPromo
    )
}

internal fun TradePromoNeedSetDto.map(): TradePromoNeedSetEntity{
    // Quantities are rounded to three decimal places
    return TradePromoNeedSetEntity(
        promoActionId = promoActionId,
        productId = productId,
        needOrder = (needOrder * 1000).roundToLong() / 1000.0,
        unitCount = (unitCount * 1000).roundToLong() / 1000.0,
        unitType = UnitsType.get().getById(unitType)
    )
}

/**
 * orders is stored as countInPromo and ordersFromOrder as countInOrder. needOrder and unitCount
 * are copied unrounded here, unlike in the need-set mapping.
 */
internal fun ProductAvailableInGridDto.map(): ProductAvailableInGridEntity{
    return ProductAvailableInGridEntity(
        productId = productId,
        name = name,
        price = price,
        needOrder = needOrder,
        countInPromo = orders,
        countInOrder = ordersFromOrder,
        unitCount = unitCount,
        unitType = UnitsType.get().getById(unitType)
    )
}

/**
 * No nested need sets, benefits or grid products are passed, and both limits are fixed to null,
 * because the flat record has no fields to fill them.
 */
internal fun TradePromoAction.map(): TradePromoActionEntity{
    return TradePromoActionEntity(
        id = id,
        name = name,
        description = description,
        startDate = startDate,
        endDate = endDate,
        extId = extId,
        type = ActionTypes.getById(type),
        needBuy = needBuy,
        totalQnt = totalQnt,
        giftChoiseAbility = giftChoiseAbility,
        priority = priority ?: Int.MAX_VALUE,
        shortName = shortName,
        totalLimit = null,
        usedLimit = null
    )
}
