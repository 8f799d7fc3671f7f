/*
 * Implements QuestItemsDao by forwarding every call to the wrapped dao. The reads return the dao's
 * Flows as they are, and insert returns the dao's Long result unchanged. Nothing is cached or
 * checked here.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemsEntity
import kotlinx.coroutines.flow.Flow

class QuestItemsDataSource(private val dao: QuestItemsDao): QuestItemsDao {

    override fun clearPointsOfSaleTable() {
        dao.clearPointsOfSaleTable()
    }

    override fun getAll(): Flow<List<QuestItemsEntity>> = dao.getAll()

    override fun getById(id: String): Flow<QuestItemsEntity> {
        return dao.getById(id)
    }

    override fun insert(entity: QuestItemsEntity): Long {
        return dao.insert(entity)
    }

    override fun insertList(list: List<QuestItemsEntity>) {
        dao.insertList(list)
    }

}
