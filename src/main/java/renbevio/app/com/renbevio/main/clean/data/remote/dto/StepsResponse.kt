/*
 * Holds one step within a stage that Gson reads from JSON, carrying a sortId for ordering and an
 * optional quest header link.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * isObligatory arrives as an Int, not a Boolean, and visitTypesIds is a list of id strings;
 * questHeaderId and questType are the only nullable properties.
 */
data class StepsResponse (
        @SerializedName("stepId")
        val stepId: String,
        @SerializedName("stageId")
        val stageId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("questHeaderId")
        val questHeaderId: String?,
        @SerializedName("questType")
        val questType: Int?,
        @SerializedName("isObligatory")
        val isObligatory: Int,
        @SerializedName("sortId")
        val sortId: Int,
        @SerializedName("visitTypesIds")
        val visitTypesIds: List<String>
)
