/*
 * Holds one answer record, keyed by questItemId and ttExtId, that Gson maps from JSON; its
 * properties are var and can be changed after parsing.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "CreatedByEmployeeFio" fills answerCreator, and begDate arrives as a number rather
 * than a date string.
 */
data class LastAnswersResponse(
    @SerializedName("questItemId")
    var questItemId: String,
    @SerializedName("ttExtId")
    var ttExtId: String,
    @SerializedName("begDate")
    var begDate: Double,
    @SerializedName("questAnswerId")
    var questAnswerId: String?,
    @SerializedName("answerText")
    var answerText: String?,
    @SerializedName("answerComment")
    var answerComment: String?,
    @SerializedName("CreatedByEmployeeFio")
    var answerCreator: String?,
    @SerializedName("employeeRole")
    var employeeRole: String?,
    @SerializedName("photos")
    var photos: List<String>?
)
