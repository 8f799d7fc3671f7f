/*
 * Fetches last answers from the remote repository and stores them locally, together with one file
 * row per photo. Both fetch methods build their request body through GetLastAnswersSendIds, either
 * for all answers or for the given point ids, and then make the same remote call with the token.
 * saveLastAnswers is meant for a Success body. It can first wipe the stored answers and their
 * files, and then it inserts the answer rows before the file rows derived from them.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers

import renbevio.app.com.renbevio.main.businessLayer.json_objects.GetLastAnswersSendIds
import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswerFilesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswerFilesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRepository

import ua.at.tsvetkov.util.logger.Log

class LastAnswersRemoteUseCase(
    private val repoRemoteLastAnswers: LastAnswersRemoteRepository,
    private val repoLocalLastAnswers: LastAnswersRepository,
    private val repoLocalFiles: LastAnswerFilesRepository

) {

    suspend fun getMyAllLastAnswersFromApi(token: String):
            NetworkResponse<out List<LastAnswersResponse>, String?> {

        val lastAnswersToServer = GetLastAnswersSendIds.getAllLastAnswerToServ()

        return repoRemoteLastAnswers.getLastAnswersAll(token, lastAnswersToServer)
    }

    suspend fun getMyAllLastAnswersFromApiByPoints(token: String, pointsIds: List<String>):
            NetworkResponse<out List<LastAnswersResponse>, String?> {

        val lastAnswersToServer = GetLastAnswersSendIds.getAllLastAnswerToPointsAdded(pointsIds)

        return repoRemoteLastAnswers.getLastAnswersAll(token, lastAnswersToServer)
    }


    /**
     * Every path shown returns true, so failures surface only as exceptions from the repositories.
     * Clearing happens before the empty check, so a full sync that gets an empty list leaves both
     * tables empty.
     */
    suspend fun saveLastAnswers(lastAnswersList: List<LastAnswersResponse>, clearTables: Boolean): Boolean {
        if (clearTables) {
            clearDataBeforeSave()
        }

        if (lastAnswersList.isEmpty()) {
            return true
        }

        val filesList: List<LastAnswerFilesEntity> = mapToLastAnswerFilesTable(lastAnswersList)

        repoLocalLastAnswers.insertResponseList(lastAnswersList)
        saveLastAnswerFilesList(filesList)

        Log.d("save data ok")

        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalLastAnswers.clearLastAnswersWithFiles()
    }

    private fun saveLastAnswerFilesList(filesList: List<LastAnswerFilesEntity>) {
        repoLocalFiles.insertResponseList(filesList)
    }


    // One file entity per photo of every answer
    private fun mapToLastAnswerFilesTable(lastAnswersList: List<LastAnswersResponse>): List<LastAnswerFilesEntity> {
        // Answers with null photos add nothing. For example, one answer with 2 photos and one with
        // null photos yield 2 entities, both keyed by the first answer's ttExtId, questItemId and
        // begDate.
        return lastAnswersList
            .map { it to it.photos }
            .map { pair ->
                val ttExtId = pair.first.ttExtId
                val questItemId = pair.first.questItemId
                val begDate = pair.first.begDate

                (pair.second ?: emptyList())
                    .map { LastAnswerFilesEntity(ttExtId, it, questItemId, 0, begDate) }
            }
            .flatten()
    }


}
