/*
 * Immutable value holding one answer entry; only answerText, answerComment, answerCreator and
 * employeeRole may be null.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class LastAnswersDomain(
    val questItemId: String,
    val ttId: String,
    val begDate: Double,
    val questAnswerId: String,
    val answerText: String?,
    val answerComment: String?,
    val answerCreator: String?,
    val employeeRole: String?
)
