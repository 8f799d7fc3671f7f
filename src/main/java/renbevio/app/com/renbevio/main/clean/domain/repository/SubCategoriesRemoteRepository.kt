/*
 * Declares the suspending remote fetch of subcategories by token, user GUID and URL, returning a
 * list of responses wrapped in a NetworkResponse whose second type argument is String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface SubCategoriesRemoteRepository {
        suspend fun getSubCategories(
                token: String,
                userGuid: String,
                url: String
        ): NetworkResponse<List<SubCategoriesResponse>, String>
}
