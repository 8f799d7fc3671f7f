/*
 * Fetches price header twins from the API for the twins stored locally by route, saves them, and
 * reports the outcome through a LiveData. The work runs in a coroutine on the IO dispatcher inside
 * the caller's scope, so the function returns at once and the result only arrives later through
 * onSyncReady. Each NetworkResponse outcome becomes a NetworkResponseInfo: success carries the
 * save result with code 200, an API error keeps the server code and body, a network error uses -1,
 * and an unknown error uses 503.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceheadertwin

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAllPriceHeadersTwinUseCase constructor(
    private val priceHeaderTwinUseCase: PriceHeaderTwinRemoteUseCase,
    private val repoLocalTwins: TwinsRepository
) {

    fun syncAllPriceHeadersTwinInRoute(
        syncByPoints: Boolean,
        authToken: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // postValue is used below because this coroutine runs off the main thread, and cancelling
        // viewModelScope also cancels the sync.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response =
                priceHeaderTwinUseCase.getAllPriceHeaderTwinFromApi(
                    authToken, repoLocalTwins.getTwinsByRoute()
                )) {
                is NetworkResponse.Success -> {
                    // isOk reflects only whether saving succeeded, while the code is fixed at 200
                    // for any Success response.
                    val saveOk: Boolean =
                        priceHeaderTwinUseCase.savePriceHeaderTwin(response.body, syncByPoints)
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
