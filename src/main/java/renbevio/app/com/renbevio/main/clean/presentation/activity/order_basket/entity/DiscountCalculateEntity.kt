/*
 * Plain holder pairing a mutable priority with a discount kind and an untyped linked object.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.enum_.DisType

data class DiscountCalculateEntity(
    var priority: Int,
    val type: DisType,
    val link: Any
)
