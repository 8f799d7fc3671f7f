/*
 * Gson shape of one sub-brand in a reply: a nullable id and name, together with the products that
 * belong to it.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SubBrandsForResponse(
    @SerializedName("subBrandId")
    val subBrandId: String?,
    @SerializedName("subBrandName")
    val subBrandName: String?,
    @SerializedName("products")
    val products: List<ProductsForResponse>
)
