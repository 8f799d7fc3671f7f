/*
 * Fetches step records from the remote repository and stores them in the local repository,
 * clearing the local table first when asked. A caller fetches with getStepsFromApi and then passes
 * the Success body to saveSteps. saveSteps turns each response into an entity and writes them all
 * with one list insert.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.steps

import renbevio.app.com.renbevio.main.clean.data.local.entity.StepsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.StepsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRepository
import ua.at.tsvetkov.util.logger.Log

class SaveStepsUseCase(
    private val repoRemoteSteps: StepsRemoteRepository,
    private val repoLocalSteps: StepsRepository,
) {

    /**
     * The token is passed straight through, and the NetworkResponse that comes back holds either
     * the step list or a String error body.
     */
    suspend fun getStepsFromApi(token: String): NetworkResponse<List<StepsResponse>, String> {
        return repoRemoteSteps.getSteps(token)
    }

    suspend fun saveSteps(
        stepsList: List<StepsResponse>,
        clearTable: Boolean
    ): Boolean {
        // Clearing runs before the empty-list check, so clearTable = true with an empty list still
        // wipes the table and returns true.
        if (clearTable) {
            clearDataBeforeSave()
        }
        if (stepsList.isEmpty()) {
            return true
        } else {
            // Each StepsResponse becomes one StepsEntity through mapToStepsDB, so 3 responses give
            // 3 rows in a single insertResponseList call, and this path also returns true.
            val entityStepsList = stepsList.map { mapToStepsDB(it) }
            repoLocalSteps.insertResponseList(entityStepsList)
            Log.d("save StepsList ok")
            return true
        }
    }

    // The entity id is left to its default value
    private fun mapToStepsDB(stepItemResponse: StepsResponse): StepsEntity {
        // questHeaderID falls back to an empty string when questHeaderId is null, visitTypesIds
        // stores the list's toString text, and done is always 0.
        return StepsEntity(
            stepID = stepItemResponse.stepId,
            stageID = stepItemResponse.stageId,
            name = stepItemResponse.name,
            questHeaderID = stepItemResponse.questHeaderId ?: "",
            questType = stepItemResponse.questType,
            isObligatory = stepItemResponse.isObligatory,
            sortID = stepItemResponse.sortId,
            done = 0,
            visitTypesIds = stepItemResponse.visitTypesIds.toString(),
        )
    }

    /**
     * Every row is removed through the local repository, and saveSteps calls this only when
     * clearTable is true.
     */
    private suspend fun clearDataBeforeSave() {
        repoLocalSteps.clearTable()
    }
}
