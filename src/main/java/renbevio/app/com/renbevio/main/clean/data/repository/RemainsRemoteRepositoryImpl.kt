/*
 * Hands remains requests to a remote source, either by token and user GUID alone or with a stock
 * id as well, and returns the source's NetworkResponse as is.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.RemainsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRemoteRepository

class RemainsRemoteRepositoryImpl (
    private val dataRemoteSource: RemainsRemoteSource
) : RemainsRemoteRepository {

    override suspend fun getRemainsAll(token: String, userGuid: String): NetworkResponse<List<RemainsResponse>, String> {
        return dataRemoteSource.getRemains(token, userGuid)
    }

    /**
     * Takes the arguments of getRemainsAll plus stockId. Any narrowing by stock happens in the
     * remote source, not here.
     */
    override suspend fun getRemainsByStockId(token: String, userGuid: String, stockId: String): NetworkResponse<List<RemainsResponse>, String> {
        return dataRemoteSource.getRemainsByStockId(token, userGuid, stockId)
    }

}
