/*
 * Passes ManufacturersDao calls straight through to the wrapped dao. Unlike most sibling data
 * sources, insert here returns nothing, so a single insert gives callers no Long back.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ManufacturersEntity
import kotlinx.coroutines.flow.Flow

class ManufacturerDataSource(private val dao: ManufacturersDao):ManufacturersDao {
    override fun getAll(): Flow<List<ManufacturersEntity>> {
        return dao.getAll()
    }

    override fun insert(entity: ManufacturersEntity) {
        dao.insert(entity)
    }

    override fun insertList(list: List<ManufacturersEntity>) {
        dao.insertList(list)
    }

    override fun clearManufacturersTable() {
        return dao.clearManufacturersTable()
    }
}
