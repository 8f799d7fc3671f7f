/*
 * Suspending network fetch of products for a user GUID from a caller-supplied URL with a token,
 * returned as a NetworkResponse of list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface ProductsRemoteRepository {
    suspend fun getProducts(token: String, userGuid: String, url: String): NetworkResponse<List<ProductsResponse>, String>
}
