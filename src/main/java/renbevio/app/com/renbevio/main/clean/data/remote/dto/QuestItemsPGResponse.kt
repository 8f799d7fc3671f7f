/*
 * Holds one quest item that Gson reads from a JSON object, taking each property from the key named
 * in its @SerializedName; any absent key leaves that nullable property null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * All nine properties are var, so callers can reassign them after parsing.
 */
data class QuestItemsPGResponse (
    @SerializedName("CategoryNameEN")
    var categoryNameEN: String?,
    @SerializedName("Activity_measure")
    var activity_measure: String?,
    @SerializedName("Activity_freq")
    var activity_freq: String?,
    @SerializedName("Activity_typeHQ")
    var activity_typeHQ: Int?,
    @SerializedName("Cat_weight")
    var cat_weight: Double?,
    @SerializedName("Activity_desc")
    var activity_desc: Int?,
    @SerializedName("Plan_co")
    var plan_co: String?,
    @SerializedName("CategoryPSR2")
    var categoryPSR2: String?,
    @SerializedName("CategoryRD")
    var categoryRD: String?,
)
