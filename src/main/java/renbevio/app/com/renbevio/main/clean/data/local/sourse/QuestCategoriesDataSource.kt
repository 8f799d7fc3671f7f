/*
 * Implements QuestCategoriesDao by passing each call straight to the wrapped dao, with no checks
 * or threading of its own. getAll returns the dao's Flow uncollected, and the single and list
 * inserts forward unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestCategoriesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestCategoriesEntity
import kotlinx.coroutines.flow.Flow

class QuestCategoriesDataSource(private val dao: QuestCategoriesDao): QuestCategoriesDao {

    override fun clearQuestCategoriesTable() {
        dao.clearQuestCategoriesTable()
    }

    override fun getAll(): Flow<List<QuestCategoriesEntity>> = dao.getAll()

    override fun insert(entity: QuestCategoriesEntity) {
        dao.insert(entity)
    }

    override fun insertList(list: List<QuestCategoriesEntity>) {
        dao.insertList(list)
    }

}
