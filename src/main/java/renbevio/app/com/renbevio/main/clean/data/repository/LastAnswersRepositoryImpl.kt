/*
 * Stores last answers locally. Network responses are mapped to database entities before insertion,
 * and there are two clear operations: one for the answers table alone, and one that the data
 * source's clearLastAnswersWithFiles handles.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDBEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.LastAnswersDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRepository

class LastAnswersRepositoryImpl(
    private val dataSource: LastAnswersDataSource
) : LastAnswersRepository {

    override suspend fun clearTable() = dataSource.clearLastAnswersTable()

    override suspend fun clearLastAnswersWithFiles() = dataSource.clearLastAnswersWithFiles()

    /**
     * The toItemDBEntity mapping runs here on the calling thread, because this method is not
     * suspend, so the data source only ever receives entities.
     */
    override fun insertResponseList(list: List<LastAnswersResponse>) =
        dataSource.insertList(list.toItemDBEntity())

}
