/*
 * Backs the saler-routes repository with the local data source. Reads come back as flows of domain
 * objects that are remapped on every emission. Writes accept either one domain object or a list of
 * remote responses.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDBEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalerRoutesDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalerRoutesResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.SalerRoutesDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SalerRoutesRepositoryImpl(private val dataSource: SalerRoutesDataSource) :
    SalerRoutesRepository {
    override fun getSalerRoutes(): Flow<List<SalerRoutesDomain>> {
        return dataSource.getAll().map { it.toItem() }
    }

    override fun getById(id: Int): Flow<SalerRoutesDomain> {
        return dataSource.getById(id).map { it.toItem() }
    }

    override fun insert(domain: SalerRoutesDomain): Long {
        return dataSource.insert(domain.toItemEntity())
    }

    /**
     * This is the only suspend function here; insert and insertResponseList are plain calls that
     * run on the caller's thread.
     */
    override suspend fun clearTable() {
        dataSource.clearSalerRoutesTable()
    }

    /**
     * Remote response DTOs are converted straight to database entities without becoming domain
     * objects, unlike insert.
     */
    override fun insertResponseList(list: List<SalerRoutesResponse>) {
        dataSource.insertList(list.toItemDBEntity())
    }

}
