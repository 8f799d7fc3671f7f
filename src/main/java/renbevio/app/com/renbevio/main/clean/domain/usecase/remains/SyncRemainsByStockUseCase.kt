/*
 * Does the same fetch, save and report cycle as the full sync, but limited to one stock: only that
 * stock's rows are fetched and replaced locally, so other stocks' data stays untouched. The result
 * reaches observers through the given LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remains

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncRemainsByStockUseCase(
    private val remainsRemoteUseCase: RemainsRemoteUseCase,
) {
    fun syncRemainsByStockId(
        authToken: String,
        userGuid: String,
        stockId: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
    ) {
        // postValue is needed because the block runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val response = remainsRemoteUseCase.getAllRemainsFromApiByStockId(
                authToken, userGuid, stockId
            )

            when (response) {
                is NetworkResponse.Success -> {
                    // saveRemainsByStockId always returns true, so success reports true with 200;
                    // an exception while saving escapes the launch and nothing is posted.
                    val isSuccess = remainsRemoteUseCase.saveRemainsByStockId(stockId, response.body)
                    onSyncReady.postValue(NetworkResponseInfo(isSuccess, 200, null))
                }
                is NetworkResponse.ApiError -> onSyncReady.postValue(
                    NetworkResponseInfo(false, response.code, response.body)
                )

                is NetworkResponse.NetworkError -> onSyncReady.postValue(
                    NetworkResponseInfo(false, -1, response.error.message)
                )

                is NetworkResponse.UnknownError -> onSyncReady.postValue(
                    NetworkResponseInfo(false, 503, response.error?.message)
                )
                else -> {}
            }
        }
    }
}
