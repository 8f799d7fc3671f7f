/*
 * Forwards point-of-sale reads, inserts and table clearing to the injected PointsOfSaleDao. Reads
 * are Flows, and getById declares a non-null element type.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleEntity
import kotlinx.coroutines.flow.Flow

class PointsOfSaleDataSource(private val dao: PointsOfSaleDao): PointsOfSaleDao {
    override fun getAll(): Flow<List<PointsOfSaleEntity>> {
        return dao.getAll()
    }

    override fun getById(id: String): Flow<PointsOfSaleEntity> {
        return dao.getById(id)
    }

    override fun insert(entity: PointsOfSaleEntity): Long {
        return dao.insert(entity)
    }

    /**
     * This is the batch counterpart of insert, but unlike insert it returns nothing, so no per-row
     * results reach the caller.
     */
    override fun insertList(list: List<PointsOfSaleEntity>) {
        dao.insertList(list)
    }

    /**
     * Rows are removed only through the dao, and this class keeps no cache that would need
     * resetting.
     */
    override fun clearPointsOfSaleTable() {
        return dao.clearPointsOfSaleTable()
    }
}
