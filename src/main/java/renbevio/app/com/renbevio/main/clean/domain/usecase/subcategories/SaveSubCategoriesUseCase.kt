/*
 * Fetches subcategory records through the remote repository and writes them into the local
 * subcategory table. The fetch only forwards to the remote repository. The save optionally clears
 * the table, then converts each response to an entity and inserts the whole list in one call. The
 * clear runs before the empty-list check, so a save with clearTables set and an empty list leaves
 * the table empty.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.subcategories

import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoriesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRepository

import ua.at.tsvetkov.util.logger.Log

class SaveSubCategoriesUseCase(
    private val repoRemoteSubCategories: SubCategoriesRemoteRepository,
    private val repoLocalSubCategories: SubCategoriesRepository
) {

    suspend fun getSubCategoriesFromApi(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<SubCategoriesResponse>, String> {
        return repoRemoteSubCategories.getSubCategories(token, userGuid, url)
    }

    /**
     * Returns true on every path that completes; exceptions from clearTable or insertResponseList
     * are not caught here and reach the caller.
     */
    suspend fun saveSubCategories(
        subCategoriesList: List<SubCategoriesResponse>,
        clearTables: Boolean
    ): Boolean {
        if (clearTables) {
            clearDataBeforeSave()
        }
        // For example, an empty list with clearTables = false changes nothing and still reports
        // true.
        if (subCategoriesList.isEmpty()) {
            return true
        }

        repoLocalSubCategories.insertResponseList(list = subCategoriesList.map { mapToSubCategoriesDB(it) })
        Log.d("save QuestCategoriesList ok")
        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalSubCategories.clearTable()
    }

    /**
     * The entity is built from only id, name and categoryId of the response.
     */
    private fun mapToSubCategoriesDB(subCategoriesResponse: SubCategoriesResponse): SubCategoriesEntity {
        with(subCategoriesResponse) {
            return SubCategoriesEntity(
                id = id,
                name = name,
                categoryId = categoryId
            )
        }
    }
}
