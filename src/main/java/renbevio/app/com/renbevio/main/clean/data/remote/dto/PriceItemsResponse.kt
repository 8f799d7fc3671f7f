/*
 * Gson fills one price row from the JSON keys named in each @SerializedName, linking a product to
 * a price header.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Price and PricePromo stay null when the JSON omits them.
 */
data class PriceItemsResponse (
    @SerializedName("Id")
    var id: String,
    @SerializedName("PriceHeaderId")
    var priceHeaderId: String,
    @SerializedName("ProductId")
    var productId: String,
    @SerializedName("Price")
    val price: Double?,
    @SerializedName("PricePromo")
    val pricePromo: Double?
)
