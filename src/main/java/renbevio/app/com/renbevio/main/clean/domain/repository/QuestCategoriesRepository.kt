/*
 * Local store for QuestCategoriesEntity rows with a suspending clearTable and a plain bulk insert.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestCategoriesEntity

interface QuestCategoriesRepository {
    suspend fun clearTable()
    fun insertResponseList(list: List<QuestCategoriesEntity>)
}
