/*
 * Implements QuestHeadersDao as a pure pass-through to the wrapped dao: clearing, reading and
 * inserting all forward unchanged. getAll returns the dao's Flow without collecting it.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestHeadersEntity
import kotlinx.coroutines.flow.Flow

class QuestHeadersDataSource(private val dao: QuestHeadersDao): QuestHeadersDao {

    override fun clearQuestHeadersTable() {
        dao.clearQuestHeadersTable()
    }

    override fun getAll(): Flow<List<QuestHeadersEntity>> = dao.getAll()

    override fun insert(entity: QuestHeadersEntity) {
        dao.insert(entity)
    }

    override fun insertList(list: List<QuestHeadersEntity>) {
        dao.insertList(list)
    }

}
