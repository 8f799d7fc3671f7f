/*
 * Local store for remains: a suspending full clear, a plain bulk insert of network responses, and
 * a suspending clear for one stock ID.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse

interface RemainsRepository {

    suspend fun clearTable()

    fun insertResponseList(list: List<RemainsResponse>)

    suspend fun clearInfoByStock(stockId: String)

}
