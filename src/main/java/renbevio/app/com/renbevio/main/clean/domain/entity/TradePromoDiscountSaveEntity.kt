/*
 * A trimmed discount holding only id, selection flag and product lines.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class TradePromoDiscountSaveEntity(
    val id: String,
    val isSelectedInOrder: Boolean,
    val discountProducts: List<TradePromoDiscountProductEntity>
)
