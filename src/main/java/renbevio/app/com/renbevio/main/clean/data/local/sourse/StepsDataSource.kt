/*
 * Implements StepsDao by handing every call to the wrapped dao, so it can be supplied wherever a
 * StepsDao is expected. getAll returns the dao's own Flow without buffering or mapping.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.StepsEntity
import kotlinx.coroutines.flow.Flow

class StepsDataSource(private val dao: StepsDao) : StepsDao {
    override fun getAll(): Flow<List<StepsEntity>> = dao.getAll()
    override fun insert(entity: StepsEntity) = dao.insert(entity)
    override fun insertList(list: List<StepsEntity>) = dao.insertList(list)
    override fun clearStepsTable() = dao.clearStepsTable()
}
