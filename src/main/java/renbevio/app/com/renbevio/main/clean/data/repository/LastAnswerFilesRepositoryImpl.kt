/*
 * Wraps a LastAnswerFilesDataSource for the domain layer. It offers only a suspending table clear
 * and a non-suspending bulk insert of entities that are already built.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswerFilesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.LastAnswerFilesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswerFilesRepository

class LastAnswerFilesRepositoryImpl(
    private val dataSource: LastAnswerFilesDataSource
) : LastAnswerFilesRepository {

    override suspend fun clearTable() = dataSource.clearLastAnswerFilesTable()

    /**
     * The entities are stored as given. No mapping from network responses happens here.
     */
    override fun insertResponseList(list: List<LastAnswerFilesEntity>) = dataSource.insertList(list)

}
