/*
 * Implements the remote repository for per-channel products by forwarding each request unchanged
 * to a remote source, so callers depend only on the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductForTTResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductForTtByChannelRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRemoteRepository

class ProductForTtByChannelRemoteRepositoryImpl(
    private val dataRemoteSource: ProductForTtByChannelRemoteSource,
) : ProductForTtByChannelRemoteRepository {
    /**
     * Passes the token and external id list straight through and returns the source's
     * NetworkResponse as built, with no mapping or retry here.
     */
    override suspend fun getProductForTTByExtIds(
        token: String, ttExtIds: List<String>
    ): NetworkResponse<List<ProductForTTResponse>, String> =
        dataRemoteSource.getProductForTTByExtIds(token, ttExtIds)
}
