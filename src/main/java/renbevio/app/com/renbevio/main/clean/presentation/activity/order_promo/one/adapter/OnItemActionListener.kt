/*
 * Callbacks that ActionProductsAdapter invokes on taps. Each one receives the product bound to the
 * tapped card or button, read from that view's tag.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.adapter

import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity

interface OnItemActionListener {
    fun itemViewClick(needSetFromGrid: ProductAvailableInGridEntity)
    fun ivMultiplyUp(needSetFromGrid: ProductAvailableInGridEntity)
    fun ivMultiplyDown(needSetFromGrid: ProductAvailableInGridEntity)
    fun ivInOrderLeft(needSetFromGrid: ProductAvailableInGridEntity)
    fun ivFromOrderRight(needSetFromGrid: ProductAvailableInGridEntity)
}
