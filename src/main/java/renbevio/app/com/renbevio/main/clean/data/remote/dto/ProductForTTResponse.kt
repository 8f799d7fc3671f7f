/*
 * Gson maps one ttId to its product ids; productsIds may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ProductForTTResponse(
    @SerializedName("ttId")
    var ttId: String,
    @SerializedName("productsIds")
    var productsIds: List<String>?
)
