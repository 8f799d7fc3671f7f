/*
 * Gson shape of one subcategory line in a reply: its id, its name and the id of the subcategory it
 * belongs to.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SubCategoryLinesResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("subCategoryId")
    val subCategoryId: String
)
