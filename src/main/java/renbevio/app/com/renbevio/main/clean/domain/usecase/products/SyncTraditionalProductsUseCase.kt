/*
 * Runs a full product sync on a background coroutine and reports the outcome through LiveData. It
 * fetches the catalogue via ProductsForTraditionalInsertUseCase, saves it with table clearing on
 * success, and maps each handled NetworkResponse subtype to a NetworkResponseInfo posted to
 * onSyncReady.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.products

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncTraditionalProductsUseCase (
    private val productsRemoteUseCase: ProductsForTraditionalInsertUseCase
) {

    fun syncAllProductsForTraditionalTrade(
        authToken: String,
        userGuid: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        url: String
    ) {
        // The coroutine belongs to the caller's scope, so cancelling that scope stops the fetch or
        // save, and the IO dispatcher keeps network and database work off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Each branch uses postValue because this block runs off the main thread; a subtype
            // not matched below falls into the empty else and posts nothing.
            when (val response = productsRemoteUseCase.getAllProductsFromApi(
                authToken,
                userGuid,
                url
            )) {
                is NetworkResponse.Success ->
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            response.body?.let {
                                // A null body skips saving and posts isOk false while still
                                // reporting code 200.
                                productsRemoteUseCase.saveProducts(it, clearTables = true)
                            } ?: false,
                            200,
                            null)
                    )
                is NetworkResponse.ApiError ->
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = response.code,
                            message = response.body
                        )
                    )
                is NetworkResponse.NetworkError -> {
                    // NetworkError has no HTTP status, so -1 marks it for observers.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = -1,
                            message = response.error.message
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // UnknownError is reported with code 503, and its message may be null because
                    // the error itself may be null.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = 503,
                            message = response.error?.message
                        )
                    )
                }
                else -> {}
            }
        }
    }
}
