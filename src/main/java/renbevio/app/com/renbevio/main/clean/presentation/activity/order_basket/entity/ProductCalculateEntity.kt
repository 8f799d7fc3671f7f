package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity

import renbevio.app.com.renbevio.main.enums.OrderReasonTypes

import java.math.BigDecimal
import java.util.HashMap

class ProductCalculateEntity(
    val rowId: Int,
    val productId: String,
    val ean: String,
    val name: String,
    var count : Double,
    val price : Double,
    var discount : BigDecimal,
    // скидка
    var discountHand : Double,
    var discountPromo : BigDecimal,
    // цена
    var discountPrice : BigDecimal,

    var sum : BigDecimal,

    val tradePromoReason : OrderReasonTypes,


    // здесь я учитываю скидку на ид акции
    // и здесь же и кол-во товара который пойдет на скидку
    val discountForPromoEntity : HashMap<String,DiscountValue>,

    val promoEntities : HashMap<Int,DiscountCalculateEntity>,
    val linkForProductInPromo : HashMap<Int,Any>,
) {
    /**
     * Stays null until a sort position is assigned.
     */
    var sortId : Int? = null

    // сумма скидки
    var discountSum : Double = 0.0
}
