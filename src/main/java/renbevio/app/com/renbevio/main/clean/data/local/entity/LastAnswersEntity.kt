/*
 * Stores one answer for a question item and ttId, with nullable text, comment, creator and role
 * fields.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class LastAnswersEntity (
    val questItemId: String,
    val ttId: String,
    val begDate: Double,
    val questAnswerId: String,
    val answerText: String?,
    val answerComment: String?,
    val answerCreator: String?,
    val employeeRole: String?
) {
    companion object {
        const val TABLE_NAME = "LastAnswers"
        /**
         * Equals the questAnswerId property name.
         */
        const val QUESTIONNAIRE_Q_ANSWER_ID = "questAnswerId"
    }
}
