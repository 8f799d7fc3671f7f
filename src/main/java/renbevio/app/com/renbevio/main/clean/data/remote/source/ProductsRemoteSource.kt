/*
 * Downloads the product list for a user through the sync API, passing the token, the user guid in
 * a UserGuidBody, and a url argument.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject

class ProductsRemoteSource @Inject constructor(private val api: SyncReceiveDataApi) {

    /**
     * The url argument is forwarded unchanged to the API together with the token and body.
     */
    suspend fun getProducts(
        token: String, userGuid: String, url: String
    ): NetworkResponse<List<ProductsResponse>, String> = api.getProducts(
        token, UserGuidBody(userGuid), url
    )
}
