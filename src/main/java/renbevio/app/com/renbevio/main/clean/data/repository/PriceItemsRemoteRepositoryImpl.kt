/*
 * Forwards price-item requests for a token and a list of price ids to PriceItemsRemoteSource and
 * returns its NetworkResponse untouched.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceItemsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRemoteRepository

class PriceItemsRemoteRepositoryImpl(private val dataSource: PriceItemsRemoteSource) :
    PriceItemsRemoteRepository {
    /**
     * Errors arrive as the String side of NetworkResponse and are not translated or retried here.
     */
    override suspend fun getPriceItems(
        token: String,
        pricesIds: List<String>,
    ): NetworkResponse<List<PriceItemsResponse>, String> =
        dataSource.getPriceItems(token, pricesIds)

}
