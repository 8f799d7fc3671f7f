/*
 * Gson shape of one visit type: an integer id, a nullable name and the displayOnMC flag, the same
 * fields that VisitTypesEntity stores.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class VisitTypesResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("displayOnMC")
    val displayOnMC: Boolean
)
