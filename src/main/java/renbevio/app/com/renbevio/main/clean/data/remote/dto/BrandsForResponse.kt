/*
 * Gson parses a JSON brand entry here, nesting its sub-brands as a list of SubBrandsForResponse
 * objects.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class BrandsForResponse(
    @SerializedName("brandId")
    val brandId: String?,
    @SerializedName("brandName")
    val brandName: String?,
    @SerializedName("subBrands")
    val subBrands: List<SubBrandsForResponse>
)
