/*
 * Forwards a sub-category lines request to the remote source and returns its NetworkResponse as
 * is, so every success or failure case is left to the caller.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoryLinesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.SubCategoryLinesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRemoteRepository

class SubCategoryLinesRemoteRepositoryImpl(private val dataRemoteSource: SubCategoryLinesRemoteSource) :
    SubCategoryLinesRemoteRepository {
    /**
     * The url argument goes straight through, together with the token and the user guid.
     */
    override suspend fun getSubCategoryLines(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<SubCategoryLinesResponse>, String> {
        return dataRemoteSource.getSubCategoryLines(token, userGuid, url)
    }
}
