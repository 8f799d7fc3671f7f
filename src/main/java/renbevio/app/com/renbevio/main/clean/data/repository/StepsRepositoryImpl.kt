/*
 * Gives the domain layer clear-and-insert access to the local steps table by delegating each call
 * to the steps data source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StepsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StepsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRepository

class StepsRepositoryImpl(private val dataSource: StepsDataSource) : StepsRepository {

    override suspend fun clearTable() = dataSource.clearStepsTable()

    /**
     * Unlike clearTable this is not suspend, so it runs in whatever context the caller uses.
     */
    override fun insertResponseList(list: List<StepsEntity>) {
        dataSource.insertList(list)
    }
}
