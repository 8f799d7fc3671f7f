/*
 * Runs the fetch-and-save flow on the IO dispatcher inside the caller's scope and reports the
 * outcome through LiveData. On success the local table is fully replaced, because clearTables is
 * true. Each error kind becomes a NetworkResponseInfo marked false with its own code: the API's
 * code, -1 or 503.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncProductForTTUseCase(
    private val saveProductForTTUseCase: SaveProductForTTUseCase
){

    fun syncProductForTtByChannelByIds(
        authToken: String,
        ttExtIds: List<String>,
        viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // Returns at once, and the caller sees the result only through onSyncReady. Cancelling the
        // scope cancels the sync.
        viewModelScope.launch(Dispatchers.IO) {
            val requestResult = saveProductForTTUseCase.getProductForTtByChannelFromApi(
                authToken, ttExtIds
            )
            when (requestResult) {
                is NetworkResponse.Success -> {
                    val result =
                        saveProductForTTUseCase.saveProductForTtByChannel(
                            requestResult.body,
                            true
                        )
                    // postValue is needed because this runs off the main thread. 200 is fixed
                    // here, not taken from the response.
                    onSyncReady.postValue(NetworkResponseInfo(result, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(false, requestResult.code, requestResult.body)
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // -1 marks failures that carry no HTTP status.
                    onSyncReady.postValue(
                        NetworkResponseInfo(false, -1, requestResult.error.message)
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // error is nullable here, so the posted message may be null.
                    onSyncReady.postValue(
                        NetworkResponseInfo(false, 503, requestResult.error?.message)
                    )
                }
                else -> {}
            }
        }
    }
}
