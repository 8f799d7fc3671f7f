/*
 * Holds one quest header record: ids, optional visit types, filter and type codes, a master header
 * link, and guide texts.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * As a data class, equals, hashCode and copy cover all thirteen fields, the nullable ones
 * included.
 */
data class QuestHeadersEntity(
    val id: String,
    val name: String,
    val visitTypes: String?,
    val autofillAnswerId: Int?,
    val questFilter: Int?,
    val masterQuestHeaderId: String?,
    val isMaster: Int?,
    val questHeaderTypeId: Int?,
    val questionnairePurpose: String?,
    val answerGuide: String?,
    val answerRecommendDetails: String?,
    val commentGuide: String?,
    val photoGuide: String?
)
