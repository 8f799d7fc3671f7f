package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.mappers

import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoBenefitEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity

/**
 * checkCount always starts at Int.MAX_VALUE. The unnamed null fills the constructor parameter
 * right after checkCount, so it depends on that parameter order.
 */
fun TradePromoActionEntity.map() = TradePromoActionViewEntity(
    id = id,
    name = name,
    description = description,
    startDate = startDate,
    endDate = endDate,
    extId = extId,
    type = type,
    needBuy = needBuy,
    totalQnt = totalQnt,
    giftChoiseAbility = giftChoiseAbility,
    priority = priority,
    checkCount = Int.MAX_VALUE,
    null,
    tradePromoNeedSets = tradePromoNeedSets,
    tradePromoBenefits = tradePromoBenefits.map { it.map() },
    productsAvailableInGrid = productsAvailableInGrid,
    totalLimit = totalLimit,
    usedLimit = usedLimit
)

/**
 * The benefit's promoActionId is carried over as tradePromoId.
 */
fun TradePromoBenefitEntity.map() = TradePromoBenefitViewEntity(
    tradePromoId = promoActionId,
    productId = productId,
    name = name,
    discount = discount,
    giftPrice = giftPrice,
    giftQnt = giftQnt,
    countInPromo = countInPromo
)
