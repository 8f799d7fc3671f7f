/*
 * Adapts the points-of-sale local data source to the domain repository. Reads return Flows in
 * which each emission is converted from storage entities to domain objects. Writes convert domain
 * objects or network responses into storage entities before handing them to the source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDBEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSaleDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PointsOfSaleRepositoryImpl (
    private val dataSource: PointsOfSaleDataSource
) : PointsOfSaleRepository {
    override fun getAllPointsOfSales(): Flow<List<PointsOfSaleDomain>> =
        dataSource.getAll().map { entity: List<PointsOfSaleEntity> ->
            entity.toItem()
        }

    override fun getById(id: String): Flow<PointsOfSaleDomain> =
        dataSource.getById(id).map { entity: PointsOfSaleEntity ->
            entity.toItem()
        }

    /**
     * Not suspending, so the source's insert runs on the caller's thread; its Long result is
     * returned unchanged.
     */
    override fun insert(domain: PointsOfSaleDomain): Long {
        return dataSource.insert(entity = domain.toItemEntity())
    }

    override suspend fun clearTable() {
       dataSource.clearPointsOfSaleTable()
    }

    override fun insertResponseList(list: List<PointsResponse>) {
       // Network responses go straight to database entities, with no domain step in between.
       return dataSource.insertList(list = list.toItemDBEntity())
    }
}
