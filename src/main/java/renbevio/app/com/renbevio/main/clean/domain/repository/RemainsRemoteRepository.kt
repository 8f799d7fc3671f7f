/*
 * Two suspending network fetches of remains for a user GUID with a token, one unfiltered and one
 * narrowed by stock ID, both returned as a NetworkResponse of list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface RemainsRemoteRepository {

    suspend fun getRemainsAll(token: String, userGuid: String): NetworkResponse<List<RemainsResponse>, String>

    suspend fun getRemainsByStockId(token: String, userGuid:String, stockId: String): NetworkResponse<List<RemainsResponse>, String>
}
