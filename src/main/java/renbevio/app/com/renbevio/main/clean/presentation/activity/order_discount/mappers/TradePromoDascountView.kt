/*
 * Converts trade promo discount data between domain entities and view models. Loading goes from
 * entity to view, with targets and products mapped through their own map functions. Saving goes
 * from view back to a smaller save entity, and its products are turned back into product entities.
 * The functions share no state.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.mappers

import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountProductEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountSaveEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountTargetEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountProductView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountTargetView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountView
import java.text.SimpleDateFormat

/**
 * Both dates pass through the caller's formatter and are joined with " - " into one string, so the
 * view holds no separate begin and end dates.
 */
fun TradePromoDiscountEntity.map(sdf: SimpleDateFormat): TradePromoDiscountView {
    return TradePromoDiscountView(
            this.id,
            this.extId,
            this.shortName,
            this.name,
            this.description,
            sdf.format(this.beginDate) + " - " + sdf.format(this.endDate),
            this.discountProgramType,
            this.priority,
            this.contractHeaderId,
            this.linkItemType,
            this.isSelectedInOrder,
            this.discountTargets.map { it.map() },
            this.discountProducts.map { it.map() },
            this.totalLimit,
            this.usedLimit,
            isAutoUse = this.isAutoUse
    )
}

fun TradePromoDiscountTargetEntity.map() = TradePromoDiscountTargetView(
        this.id,
        this.name,
        this.min,
        this.max,
        this.discount
)

fun TradePromoDiscountProductEntity.map() = TradePromoDiscountProductView(
        this.id,
        this.discount,
        this.amount,
        this.quantity
)

/**
 * Keeps only the id, the selection flag and the products, so edits to other view fields are not
 * carried into what is saved.
 */
fun TradePromoDiscountView.map() = TradePromoDiscountSaveEntity(
        this.id,
        this.isSelected,
        this.listProducts.map { it.map() }
)

fun TradePromoDiscountProductView.map() = TradePromoDiscountProductEntity(
        this.id,
        this.discount,
        this.amount,
        this.quantity
)
