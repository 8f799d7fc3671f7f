/*
 * Connects the domain layer's remote price-header contract to PriceHeadersRemoteSource, adding no
 * logic of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeadersRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRemoteRepository

class PriceHeadersRemoteRepositoryImpl(private val dataSource: PriceHeadersRemoteSource) :
    PriceHeadersRemoteRepository {
    override suspend fun getPriceHeaders(
        token: String,
        priceIds: List<String>,
    ): NetworkResponse<List<PriceHeadersResponse>, String> {
        // The source's NetworkResponse goes back as is, so both success and the String error reach
        // the caller unchanged; nothing is cached.
        return dataSource.getPriceHeaders(token, priceIds)
    }

}
