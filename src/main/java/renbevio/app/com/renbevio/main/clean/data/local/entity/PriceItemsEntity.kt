/*
 * Room row pairing a product with its regular and promo price under a price header.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by id only, so one product can repeat across headers.
 */
@Entity(tableName = "price_items")
data class PriceItemsEntity(
    @PrimaryKey val id: String,
    val priceHeaderId: String?,
    val priceHeaderName: String?,
    val productId: String?,
    val productName: String?,
    val price: Double?,
    val pricePromo: Double?
) {
    companion object {
        const val TABLE_NAME = "PriceItems"
        const val PRICE_HEADER_ID = "PriceHeaderId"
        const val PRODUCT_ID = "ProductId"
    }
}
