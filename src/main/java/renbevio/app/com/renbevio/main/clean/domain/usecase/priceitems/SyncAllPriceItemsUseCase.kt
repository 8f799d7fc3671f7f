/*
 * Downloads price items for every price id held by the local price header twin source, saves them,
 * and reports the outcome through a LiveData. The work runs in a coroutine on the IO dispatcher
 * within the caller's scope, so the function returns immediately and onSyncReady receives the
 * result later. The requested ids are whatever twins are stored locally when the coroutine starts.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceHeaderTwinDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAllPriceItemsUseCase constructor(
    private val priceItemsRemoteUseCase: PriceItemsRemoteUseCase,
    private val dataSourcePriceHeaderTwin: PriceHeaderTwinDataSource
) {

    fun syncAllPriceItems(
        syncFromPoints: Boolean,
        authToken: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // postValue is used because this coroutine runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val priceIds: List<String> = dataSourcePriceHeaderTwin.getPricesIds()
            when (val response =
                priceItemsRemoteUseCase.getAllPriceItemsFromApi(authToken, priceIds)) {
                is NetworkResponse.Success -> {
                    val saveOk: Boolean =
                        priceItemsRemoteUseCase.savePriceItems(response.body, syncFromPoints)
                    // isOk comes from savePriceItems, which returns true even for an empty list,
                    // and the code is fixed at 200.
                    onSyncReady.postValue(NetworkResponseInfo(saveOk, 200))
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = response.code,
                            message = response.body
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // -1 marks a failure with no HTTP response, while UnknownError below is
                    // reported as 503.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = -1,
                            message = response.error.message
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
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
