/*
 * Immutable record of one last answer; begDate is a Double, and only the answer text, comment and
 * creator may be null.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class LastAnswerFilesDomain(
    val questItemId: String,
    val ttId: String,
    val begDate: Double,
    val questAnswerId: String,
    val answerText: String?,
    val answerComment: String?,
    val answerCreator: String?
)
