/*
 * Holds a promo action name row for the basket list; it reports itself as not a product, so the
 * adapter binds it with the promo layout.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.entity

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.BasketElement

class PromoActionView(
    val name: String,
    val sort: String
) : BasketElement {
    override fun sortOrder(): String {
        return sort
    }

    override fun isItIsProduct(): Boolean = false
}
