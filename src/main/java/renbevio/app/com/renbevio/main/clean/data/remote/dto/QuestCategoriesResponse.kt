/*
 * Describes one questionnaire category read from JSON; id, name and isRepeatingCategory are
 * non-null, while calcFlag may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class QuestCategoriesResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("calcFlag")
    val calcFlag: Int?,
    @SerializedName("isRepeatingCategory")
    val isRepeatingCategory: Boolean
)
