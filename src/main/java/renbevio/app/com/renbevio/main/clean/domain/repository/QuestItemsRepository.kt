/*
 * Local store for quest items: a suspending clearTable, an insert returning a Long, a Flow of all
 * items, a Flow lookup by ID that may emit null, and bulk insert from network responses.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.QuestItemsDomain
import kotlinx.coroutines.flow.Flow

interface QuestItemsRepository {

    suspend fun clearTable()

    fun insert(domain: QuestItemsDomain):Long

    fun getAllQuestItems(): Flow<List<QuestItemsDomain>>

    fun getById(id: String): Flow<QuestItemsDomain?>

    fun insertResponseList(list: List<QuestItemsResponse>)
}
