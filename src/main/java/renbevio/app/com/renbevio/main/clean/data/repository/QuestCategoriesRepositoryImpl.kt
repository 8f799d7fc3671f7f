/*
 * Offers only a full-table clear and a bulk insert of entities. Replacing the stored categories
 * therefore takes a clearTable call followed by insertResponseList.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestCategoriesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestCategoriesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRepository

class QuestCategoriesRepositoryImpl(private val dataSource: QuestCategoriesDataSource) :
    QuestCategoriesRepository {
    // local
    override suspend fun clearTable() {
        dataSource.clearQuestCategoriesTable()
    }

    override fun insertResponseList(list: List<QuestCategoriesEntity>) {
        dataSource.insertList(list)
    }
}
