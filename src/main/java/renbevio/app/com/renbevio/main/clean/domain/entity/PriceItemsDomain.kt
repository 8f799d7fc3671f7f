/*
 * One product's price entry within a price header; only id is non-null, and both prices may be
 * absent.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class PriceItemsDomain(
    val id: String,
    val priceHeaderId: String?,
    val priceHeaderName: String?,
    val productId: String?,
    val productName: String?,
    val price: Double?,
    val pricePromo: Double?,
)
