/*
 * Forwards quest header storage to a local data source: a suspend call empties the header table,
 * and a plain call stores a list of header entities as given, with no mapping.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestHeadersEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestHeadersDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRepository

class QuestHeadersRepositoryImpl (
    private val dataSource: QuestHeadersDataSource
) : QuestHeadersRepository {

    override suspend fun clearTable() {
        dataSource.clearQuestHeadersTable()
    }

    override fun insertResponseList(list: List<QuestHeadersEntity>) {
        dataSource.insertList(list)
    }
}
