/*
 * Hands quest item network requests straight to a remote source and returns its NetworkResponse,
 * typed by a QuestItemsResponse list and a String, to the caller unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestItemsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRemoteRepository

class QuestItemsRemoteRepositoryImpl (
    private val dataRemoteSource: QuestItemsRemoteSource
) : QuestItemsRemoteRepository {
    override suspend fun getQuestItemsAll(token: String): NetworkResponse<List<QuestItemsResponse>, String> {
        return dataRemoteSource.getQuestItemsAll(token)
    }

    /**
     * Adds pointsIds to the token and passes the list to the source as is, so an empty or
     * duplicated list reaches the source untouched.
     */
    override suspend fun getQuestItemsByPoints(
        token: String,
        pointsIds: List<String>
    ): NetworkResponse<List<QuestItemsResponse>, String> {
        return dataRemoteSource.getQuestItemsByPoints(token, pointsIds)
    }

}
