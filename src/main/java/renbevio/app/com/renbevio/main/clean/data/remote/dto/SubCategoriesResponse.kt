/*
 * Gson shape of one subcategory in a reply: its id, its name and the id of its parent category,
 * all declared non-null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SubCategoriesResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("categoryId")
    val categoryId: String
)
