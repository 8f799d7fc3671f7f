package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitTypesEntity
import kotlinx.coroutines.flow.Flow

/**
 * Implements VisitTypesDao by delegating every method to the wrapped dao. getAll returns the dao's
 * Flow, and single and list inserts are forwarded with their arguments as given.
 */
class VisitTypesDataSource(private val dao: VisitTypesDao) : VisitTypesDao {
    override fun getAll(): Flow<List<VisitTypesEntity>> = dao.getAll()
    override fun insert(entity: VisitTypesEntity) = dao.insert(entity)
    override fun insertList(list: List<VisitTypesEntity>) = dao.insertList(list)
    /**
     * Clears only through the dao and keeps no local copy that would also need resetting.
     */
    override fun clearVisitTypesTable() = dao.clearVisitTypesTable()

}
