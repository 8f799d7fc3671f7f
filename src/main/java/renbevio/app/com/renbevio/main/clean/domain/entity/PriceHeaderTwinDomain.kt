/*
 * Mutable, non-null link from a price header to a twin id, with a default price.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class PriceHeaderTwinDomain(
    var priceHeaderId: String,
    var twinId: String,
    var defaultPrice: Int
)
