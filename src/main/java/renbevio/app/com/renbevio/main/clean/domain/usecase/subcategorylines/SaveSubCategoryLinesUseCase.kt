/*
 * Fetches subcategory-line records through the remote repository and stores them in the local
 * subcategory-lines table. The fetch only forwards to the remote repository. The save can clear
 * the table first, then maps each response to an entity and inserts them all in a single call.
 * Because clearing comes before the empty check, clearTables = true with an empty list leaves the
 * table empty.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.subcategorylines

import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoryLinesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoryLinesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRepository

import ua.at.tsvetkov.util.logger.Log

class SaveSubCategoryLinesUseCase(
    private val repoRemoteSubCategoryLines: SubCategoryLinesRemoteRepository,
    private val repoLocalSubCategoryLines: SubCategoryLinesRepository
) {

    suspend fun getSubCategoryLinesFromApi(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<SubCategoryLinesResponse>, String> {
        return repoRemoteSubCategoryLines.getSubCategoryLines(token, userGuid, url)
    }

    /**
     * Returns true on every completed path; failures inside clearTable or insertResponseList
     * propagate as exceptions rather than a false result.
     */
    suspend fun saveSubCategoryLines(
        subCategoryLinesList: List<SubCategoryLinesResponse>,
        clearTables: Boolean
    ): Boolean {
        if (clearTables) {
            clearDataBeforeSave()
        }
        // For example, an empty list with clearTables = false leaves the table untouched and
        // reports true.
        if (subCategoryLinesList.isEmpty()) {
            return true
        }

        repoLocalSubCategoryLines.insertResponseList(list = subCategoryLinesList.map {
            mapToSubCategoryLinesDB(
                it
            )
        })
        Log.d("save QuestCategoriesList ok")
        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalSubCategoryLines.clearTable()
    }

    /**
     * Only id, name and subCategoryId are copied into the entity.
     */
    private fun mapToSubCategoryLinesDB(subCategoryLinesResponse: SubCategoryLinesResponse): SubCategoryLinesEntity {
        with(subCategoryLinesResponse) {
            return SubCategoryLinesEntity(
                id = id,
                name = name,
                subCategoryId = subCategoryId
            )
        }
    }
}
