/*
 * Forwards the quest categories request, which takes only the token, to the remote source. It
 * returns the source's NetworkResponse untouched, and nothing is stored or mapped here.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestCategoriesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRemoteRepository

class QuestCategoriesRemoteRepositoryImpl(
    private val dataRemoteSource : QuestCategoriesRemoteSource
) : QuestCategoriesRemoteRepository {
    /**
     * The out projection lets the source return a response over any subtype of the response list
     * type.
     */
    override suspend fun getQuestCategories(
        token: String
    ): NetworkResponse<out List<QuestCategoriesResponse>, String> {
        return dataRemoteSource.getQuestCategories(token)
    }
}
