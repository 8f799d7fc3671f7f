/*
 * Pulls quest headers through a remote repository and writes them to a local one. Callers fetch
 * with getQuestHeadersFromApi, then pass a successful body to saveQuestHeaders, which may clear
 * the table, maps each item to an entity and inserts the whole batch in one call.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.questHeaders

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestHeadersEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRepository
import ua.at.tsvetkov.util.logger.Log

class SaveQuestHeadersUseCase(
    private val repoRemoteQuestHeaders: QuestHeadersRemoteRepository,
    private val repoLocalQuestHeaders: QuestHeadersRepository
) {

    /**
     * The token is passed through unchanged, and failures come back inside the NetworkResponse.
     */
    suspend fun getQuestHeadersFromApi(token: String) : NetworkResponse<List<QuestHeadersResponse>, String> {
       return repoRemoteQuestHeaders.getQuestHeaders(token)
    }

    /**
     * Clearing precedes the empty check, so an empty list with clearTables true still empties the
     * table; every path that returns gives true.
     */
    suspend fun saveQuestHeaders(questHeadersList: List<QuestHeadersResponse>, clearTables: Boolean): Boolean {
        if (clearTables) clearDataBeforeSave();
        if (questHeadersList.isEmpty())
            return true;
        val questHeadersDBList = questHeadersList.map { mapToQuestHeadersDB(it)}

        repoLocalQuestHeaders.insertResponseList(questHeadersDBList)
        Log.d("save QuestHeadersList ok")
        return true
    }

    /**
     * Arguments are positional and must follow the entity constructor's order. Only visitTypes is
     * converted, to its string form, and a null value stays null.
     */
    private fun mapToQuestHeadersDB(questHeadersResponse: QuestHeadersResponse): QuestHeadersEntity {
        return QuestHeadersEntity(questHeadersResponse.id,
            questHeadersResponse.name,
            questHeadersResponse.visitTypes?.toString(),
            questHeadersResponse.autofillAnswerId,
            questHeadersResponse.questFilter,
            questHeadersResponse.masterQuestHeaderId ,
            questHeadersResponse.isMaster ,
            questHeadersResponse.questHeaderTypeId ,
            questHeadersResponse.questionnairePurpose,
            questHeadersResponse.answerGuide ,
            questHeadersResponse.answerRecommendDetails,
            questHeadersResponse.commentGuide,
            questHeadersResponse.photoGuide);
    }

    private suspend fun clearDataBeforeSave()
    {
        repoLocalQuestHeaders.clearTable();
    }
}
