/*
 * Holds one product row's display values for the basket list, reports itself to the adapter as a
 * product, and gives the sort field as its sort key.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.entity

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.BasketElement

class ProductView(
    val ean: String,
    val name: String,
    val count: Double,
    val discount: Double,
    val price: Double,
    val sum: Double,
    val sort: String
) : BasketElement {
    override fun sortOrder(): String {
        return sort
    }

    override fun isItIsProduct(): Boolean = true
}
