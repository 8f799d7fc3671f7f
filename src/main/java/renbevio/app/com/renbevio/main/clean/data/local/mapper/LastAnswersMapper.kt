/*
 * Converts last-answer responses from the remote API into local database entities, one at a time
 * or for a whole list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswersEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse

fun LastAnswersResponse.toItemDBEntity() = mapToDBEntity(this)

fun List<LastAnswersResponse>.toItemDBEntity() = map { it.toItemDBEntity() }

/**
 * ttExtId is stored under ttId. A null questAnswerId is stored as an empty string, so a missing
 * answer ID and an empty one look the same once saved.
 */
private fun mapToDBEntity(item: LastAnswersResponse): LastAnswersEntity = with(item) {
    LastAnswersEntity(
        questItemId = questItemId,
        ttId = ttExtId,
        begDate = begDate,
        questAnswerId = questAnswerId ?: "",
        answerText = answerText,
        answerComment = answerComment,
        answerCreator = answerCreator,
        employeeRole = employeeRole,
    )
}
