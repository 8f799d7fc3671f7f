/*
 * Runs a full price header sync as one coroutine on the IO dispatcher inside the caller's scope.
 * It reads price ids from stored twin data, requests headers for those ids, and on success
 * replaces every local header. Each handled outcome posts a NetworkResponseInfo to onSyncReady, so
 * callers observe that LiveData instead of getting a return value.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaders

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceHeaderTwinDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAllPriceHeadersUseCase(
    private val priceHeadersUseCase: PriceHeadersRemoteUseCase,
    private val dataSourcePriceHeaderTwin:  PriceHeaderTwinDataSource,
) {

    fun syncAllPriceHeadersByIds(
        authToken: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            // Only prices already present in the local twin data are requested, so this reflects
            // whatever twin rows exist when the coroutine starts.
            val pricesIds = dataSourcePriceHeaderTwin.getPricesIds()

            val response = priceHeadersUseCase.getAllPriceHeadersFromApi(authToken,pricesIds)
            when (response) {
                is NetworkResponse.Success -> {
                    // Passing true clears the header table first, so a successful but empty
                    // response leaves no local headers.
                    val saved = priceHeadersUseCase.savePriceHeaders(
                        response.body,
                        true
                    )
                    // postValue is required because this runs off the main thread, where
                    // LiveData's setValue would throw.
                    onSyncReady.postValue(NetworkResponseInfo(saved, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    // The server's status code and error body are forwarded unchanged.
                    onSyncReady.postValue(NetworkResponseInfo(false, response.code, response.body))
                }
                is NetworkResponse.NetworkError -> {
                    // A code of -1 marks a failure that received no HTTP response.
                    onSyncReady.postValue(NetworkResponseInfo(false, -1,response.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    // The message can be null here, because the error itself is nullable.
                    onSyncReady.postValue(NetworkResponseInfo(false, 503,response.error?.message))
                }
                else -> {}
            }
        }

    }

}
