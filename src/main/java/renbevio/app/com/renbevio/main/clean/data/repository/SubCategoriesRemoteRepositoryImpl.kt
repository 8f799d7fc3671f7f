/*
 * Fetches sub-categories through the remote source, passing token, userGuid and url through in the
 * same order and returning the source's result as this suspend call's value.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.SubCategoriesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRemoteRepository

class SubCategoriesRemoteRepositoryImpl(private val dataRemoteSource: SubCategoriesRemoteSource) : SubCategoriesRemoteRepository {

    override suspend fun getSubCategories(
        token: String,
        userGuid: String,
        url: String
    ) = dataRemoteSource.getSubCategories(token, userGuid, url)
}
