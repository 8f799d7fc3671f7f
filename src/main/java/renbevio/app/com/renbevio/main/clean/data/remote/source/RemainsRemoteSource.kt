/*
 * Loads stock remains for a user through the sync API, either across all stocks or limited to one
 * stock id. Each method wraps its inputs in a body object and returns the NetworkResponse as
 * received.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.RemainsStockBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemainsRemoteSource @Inject constructor(private val api: SyncReceiveDataApi) {

    /**
     * Sends only the user guid, so the result is not narrowed to any single stock.
     */
    suspend fun getRemains(
        token: String, userGuid: String
    ): NetworkResponse<List<RemainsResponse>, String> = api.getRemains(
        token, UserGuidBody(userGuid)
    )

    /**
     * Pairs userGuid with stockId in a RemainsStockBody, so the request is limited to that one
     * stock.
     */
    suspend fun getRemainsByStockId(
        token: String, userGuid: String, stockId: String
    ): NetworkResponse<List<RemainsResponse>, String> = api.getRemainsByStockId(
        token, RemainsStockBody(userGuid, stockId)
    )
}
