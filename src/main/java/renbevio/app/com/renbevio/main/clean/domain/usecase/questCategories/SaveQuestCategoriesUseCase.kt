/*
 * Pulls quest categories through a remote repository and writes them to a local one. Callers fetch
 * with getQuestCategoriesFromApi, then pass a successful body to saveQuestCategories, which may
 * clear the table, maps each item to an entity and inserts the batch.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestCategoriesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveQuestCategoriesUseCase(private val repoRemoteQuestCategories: QuestCategoriesRemoteRepository,
                                 private val repoLocalQuestCategories: QuestCategoriesRepository) {

    /**
     * The token is passed through unchanged, and errors come back inside the NetworkResponse
     * rather than being handled here.
     */
    suspend fun getQuestCategoriesFromApi(token: String) : NetworkResponse<List<QuestCategoriesResponse>, String> {
       return repoRemoteQuestCategories.getQuestCategories(token)
    }

    /**
     * Clearing runs before the empty check, so an empty list with clearTables true still empties
     * the table; every path that returns gives true.
     */
    suspend fun saveQuestCategories(questCategoriesList: List<QuestCategoriesResponse>,clearTables: Boolean): Boolean {
        if (clearTables) clearDataBeforeSave();
        if (questCategoriesList.isEmpty())
            return true;
        val questCategoriesDBList = questCategoriesList.map { mapToQuestCategoriesDB(it)}

        repoLocalQuestCategories.insertResponseList(questCategoriesDBList)
        Log.d("save QuestCategoriesList ok")
        return true
    }

    /**
     * Arguments go by position, so their order must match the entity constructor.
     */
    private fun mapToQuestCategoriesDB(questCategoriesResponse: QuestCategoriesResponse): QuestCategoriesEntity {
        return QuestCategoriesEntity(questCategoriesResponse.id,
            questCategoriesResponse.name,
            questCategoriesResponse.calcFlag,
            questCategoriesResponse.isRepeatingCategory
        );
    }

    private suspend fun clearDataBeforeSave()
    {
        repoLocalQuestCategories.clearTable();
    }
}
