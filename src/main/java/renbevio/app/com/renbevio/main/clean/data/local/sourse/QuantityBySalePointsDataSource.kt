/*
 * Implements QuantityBySalePointsDao by forwarding each call unchanged to the wrapped dao, with no
 * checks of its own, so it can stand in wherever that interface is expected. Deletes work on the
 * whole table, a list of point ids or one sale point id. getAll hands back the dao's Flow without
 * collecting it.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuantityBySalePointsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuantityBySalePointsEntity
import kotlinx.coroutines.flow.Flow

class QuantityBySalePointsDataSource(private val dao: QuantityBySalePointsDao): QuantityBySalePointsDao {

    override fun clearQuantityBySalePointsTable() {
        dao.clearQuantityBySalePointsTable()
    }

    override fun deleteByPointsIdsList(ids: List<String>) {
        dao.deleteByPointsIdsList(ids)
    }

    override fun deleteBySalePointExtId(salePointExtId: String) {
        dao.deleteBySalePointExtId(salePointExtId)
    }

    override fun getAll(): Flow<List<QuantityBySalePointsEntity>> = dao.getAll()

    override fun insert(entity: QuantityBySalePointsEntity) {
        dao.insert(entity)
    }

    override fun insertList(list: List<QuantityBySalePointsEntity>) {
        dao.insertList(list)
    }

}
