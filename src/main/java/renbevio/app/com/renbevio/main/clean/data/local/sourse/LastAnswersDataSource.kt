/*
 * Forwards every LastAnswersDao operation to the injected dao without changing arguments or
 * results. Lookups return Flows and inserts are plain calls. The three clearing operations are
 * suspend functions, so they must be called from a coroutine.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswersDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswersEntity
import kotlinx.coroutines.flow.Flow

class LastAnswersDataSource(private val dao: LastAnswersDao): LastAnswersDao {
    override fun getAll(): Flow<List<LastAnswersEntity>> {
        return dao.getAll()
    }

    override fun insert(entity: LastAnswersEntity): Long {
        return dao.insert(entity)
    }

    /**
     * The Flow can emit null, so collectors must handle an id that has no matching answer.
     */
    override fun getByQuestAnswerId(questAnswerId: String): Flow<LastAnswersEntity?> {
        return dao.getByQuestAnswerId(questAnswerId)
    }

    override fun insertList(list: List<LastAnswersEntity>) {
        return dao.insertList(list)
    }

    override suspend fun clearLastAnswersTable() {
        return dao.clearLastAnswersTable()
    }

    /**
     * This is separate from clearLastAnswersTable and clearLastAnswersFilesTable, and this class
     * adds no ordering among the three, so any needed sequence is left to the caller.
     */
    override suspend fun clearLastAnswersWithFiles() {
        return dao.clearLastAnswersWithFiles()
    }

    override suspend fun clearLastAnswersFilesTable() {
        return dao.clearLastAnswersFilesTable()
    }
}
