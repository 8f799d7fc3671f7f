/*
 * Implements the remote products repository by delegating the fetch to a products remote source,
 * keeping network details out of the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRemoteRepository

class ProductsRemoteRepositoryImpl(
    private val dataSource: ProductsRemoteSource
): ProductsRemoteRepository {
    /**
     * Forwards token, userGuid and url in the order the source takes them and returns its
     * NetworkResponse unchanged.
     */
    override suspend fun getProducts(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<ProductsResponse>, String> = dataSource.getProducts(token, userGuid, url)

}
