/*
 * Maps one questionnaire header from JSON; the first five keys are capitalised and the rest
 * camel-cased, so each SerializedName must match that exact spelling.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id and name are non-null types; the other fields, including the VisitTypes list and the
 * guide texts, stay null when their key is absent, and isMaster is an Int rather than a Boolean.
 */
data class QuestHeadersResponse(
    @SerializedName("ID")
    val id: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("IsMaster")
    val isMaster: Int?,
    @SerializedName("MasterQuestHeaderId")
    val masterQuestHeaderId: String?,
    @SerializedName("VisitTypes")
    val visitTypes: List<String>?,
    @SerializedName("autofillAnswerId")
    val autofillAnswerId: Int?,
    @SerializedName("questFilter")
    val questFilter: Int?,
    @SerializedName("questHeaderTypeId")
    val questHeaderTypeId: Int?,
    @SerializedName("questionnairePurpose")
    val questionnairePurpose: String?,
    @SerializedName("answerGuide")
    val answerGuide: String?,
    @SerializedName("answerRecommendDetails")
    val answerRecommendDetails: String?,
    @SerializedName("commentGuide")
    val commentGuide: String?,
    @SerializedName("photoGuide")
    val photoGuide: String?
)
