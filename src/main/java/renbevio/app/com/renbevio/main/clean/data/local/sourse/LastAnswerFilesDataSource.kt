/*
 * Implements LastAnswerFilesDao by forwarding every call unchanged to the injected dao. Callers
 * can depend on the interface while this class holds the one backing instance. Reads come back as
 * a Flow, and inserts and clearing are plain, non-suspending calls.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswerFilesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswerFilesEntity
import kotlinx.coroutines.flow.Flow

class LastAnswerFilesDataSource(private val dao: LastAnswerFilesDao): LastAnswerFilesDao {
    override fun getAll(): Flow<List<LastAnswerFilesEntity>> {
        return dao.getAll()
    }

    override fun insert(entity: LastAnswerFilesEntity): Long {
        return dao.insert(entity)
    }

    override fun insertList(list: List<LastAnswerFilesEntity>) {
        dao.insertList(list)
    }

    override fun clearLastAnswerFilesTable() {
        return dao.clearLastAnswerFilesTable()
    }
}
