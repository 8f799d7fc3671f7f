/*
 * Passes price-header requests for twin ids straight to the remote source, with no caching,
 * mapping or error handling, so success and failure both arrive as the source's NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderTwinResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeaderTwinRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRemoteRepository

class PriceHeaderTwinRemoteRepositoryImpl(
    private val dataSource: PriceHeaderTwinRemoteSource
) : PriceHeaderTwinRemoteRepository {

    override suspend fun getPricesByTwins(
        token: String,
        twinsIds: List<String>
    ): NetworkResponse<List<PriceHeaderTwinResponse>, String> =
        dataSource.getPricesByTwins(token = token, twinsIds = twinsIds)
}
