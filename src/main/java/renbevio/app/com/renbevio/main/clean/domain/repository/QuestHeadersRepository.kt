/*
 * Local store for QuestHeadersEntity rows with a suspending clearTable and a plain bulk insert.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestHeadersEntity

interface QuestHeadersRepository {
    suspend fun clearTable()
    fun insertResponseList(list: List<QuestHeadersEntity>)
}
