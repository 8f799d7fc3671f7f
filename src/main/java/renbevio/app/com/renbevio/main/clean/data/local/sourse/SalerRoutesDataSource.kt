/*
 * Implements SalerRoutesDao by forwarding every call unchanged to the wrapped dao. getById takes
 * an Int id and returns the dao's Flow as is. insert returns the dao's Long, while the list insert
 * and table clear return nothing.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity
import kotlinx.coroutines.flow.Flow

class SalerRoutesDataSource(private val dao: SalerRoutesDao): SalerRoutesDao {

    override fun clearSalerRoutesTable() {
        dao.clearSalerRoutesTable()
    }

    override fun getAll(): Flow<List<SalerRoutesEntity>> = dao.getAll()

    override fun getById(id: Int): Flow<SalerRoutesEntity> {
        return dao.getById(id)
    }

    override fun insert(entity: SalerRoutesEntity): Long {
        return dao.insert(entity)
    }

    override fun insertList(list: List<SalerRoutesEntity>) {
        dao.insertList(list)
    }

}
