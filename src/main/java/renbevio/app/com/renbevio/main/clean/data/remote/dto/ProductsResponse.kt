/*
 * Holds one manufacturer's product data as Gson reads it from JSON, with its brands nested as
 * BrandsForResponse items.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ProductsResponse(
    @SerializedName("manufacturerId")
    val manufacturerId: String?,
    @SerializedName("manufacturerName")
    val manufacturerName: String?,
    @SerializedName("brands")
    val brands: List<BrandsForResponse>
)
