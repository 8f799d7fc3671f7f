package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.mappers

import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoBenefitEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity

/**
 * multiplyUse always starts at Int.MAX_VALUE. The unnamed null fills the constructor parameter
 * right after multiplyUse (unitType), so it depends on that parameter order.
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
    multiplyUse = Int.MAX_VALUE,
    null,
    tradePromoNeedSets = tradePromoNeedSets,
    tradePromoBenefits = tradePromoBenefits.map { it.map() },
    productsAvailableInGrid = productsAvailableInGrid,
    totalLimit = totalLimit,
    usedLimit = usedLimit
)

/**
 * The benefit's name is carried over as nameProduct.
 */
fun TradePromoBenefitEntity.map() = TradePromoBenefitViewEntity(
    promoActionId = promoActionId,
    productId = productId,
    nameProduct = name,
    discount = discount,
    giftPrice = giftPrice,
    giftQnt = giftQnt,
    countInPromo = countInPromo
)
