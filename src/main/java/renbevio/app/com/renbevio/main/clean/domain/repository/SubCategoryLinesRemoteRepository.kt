/*
 * Declares the suspending remote fetch of subcategory lines by token, user GUID and URL, returning
 * a NetworkResponse-wrapped list of responses.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoryLinesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface SubCategoryLinesRemoteRepository {
    suspend fun getSubCategoryLines(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<SubCategoryLinesResponse>, String>
}
