/*
 * Writes remains to local storage. One suspend call empties the whole table, another clears by a
 * stock id, and a plain call maps network responses to database entities and inserts them.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDBEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RemainsDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRepository

class RemainsRepositoryImpl (
    private val dataSource: RemainsDataSource
) : RemainsRepository {

    override suspend fun clearTable() {
        dataSource.clearRemainsTable()
    }

    override suspend fun clearInfoByStock(stockId: String) {
        dataSource.clearRemainsTableByStockId(stockId)
    }

    /**
     * Mapping with toItemDBEntity happens here, so the source only ever receives database
     * entities.
     */
    override fun insertResponseList(list: List<RemainsResponse>) {
        dataSource.insertList(list.toItemDBEntity())
    }
}
