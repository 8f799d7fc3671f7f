/*
 * Wraps the local quantity-by-sale-points store. Clearing the table and deleting by point ids are
 * suspend calls, while list insertion is an ordinary non-suspending call that runs on whatever
 * thread invokes it.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuantityBySalePointsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuantityBySalePointsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRepository

class QuantityBySalePointsRepositoryImpl(private val dataSource: QuantityBySalePointsDataSource) :
    QuantityBySalePointsRepository {
    // local
    override suspend fun clearTable() {
        dataSource.clearQuantityBySalePointsTable()
    }

    override suspend fun deleteByPointsIdsList(ids: List<String>) {
        // The id list is passed through as given, and an empty list is not filtered out here.
        dataSource.deleteByPointsIdsList(ids)
    }

    override fun insertResponseList(list: List<QuantityBySalePointsEntity>) {
        dataSource.insertList(list)
    }
}
