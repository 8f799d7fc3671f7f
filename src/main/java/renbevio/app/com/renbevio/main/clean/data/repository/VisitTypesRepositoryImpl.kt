/*
 * Passes visit type table clearing and bulk inserts through to the local data source, keeping
 * entity lists as given.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitTypesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.VisitTypesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRepository

class VisitTypesRepositoryImpl(private val dataSource: VisitTypesDataSource) :
    VisitTypesRepository {
    override suspend fun clearTable() {
        dataSource.clearVisitTypesTable()
    }

    /**
     * Not suspend, so the insert runs on the calling thread.
     */
    override fun insertResponseList(list: List<VisitTypesEntity>) {
        dataSource.insertList(list)
    }
}
