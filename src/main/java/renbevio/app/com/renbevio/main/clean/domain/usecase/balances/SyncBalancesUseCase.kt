/*
 * Runs a balances sync on the IO dispatcher inside the caller's scope and reports the outcome
 * through the given LiveData. It calls getBalancesFromApi and, on success, saves the body through
 * saveBalances. Each failure kind becomes a NetworkResponseInfo with false.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.balances

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**sync Balances by clients ids */
class SyncBalancesUseCase(
        private val saveBalancesUseCase: SaveBalancesUseCase
) {
    fun syncBalancesByIds(syncFromPoints: Boolean, authToken: String, clientIds: List<String>, viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        // postValue is used rather than setValue because this block runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result = saveBalancesUseCase.getBalancesFromApi(authToken, clientIds)

            when (result) {
                is NetworkResponse.Success -> {
                    val resultSaveData = saveBalancesUseCase.saveBalances(result.body, syncFromPoints)
                    // Status 200 is reported for any success, whatever code the server actually
                    // sent.
                    onSyncReady.postValue(NetworkResponseInfo(resultSaveData, 200, null))
                    return@launch
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, result.code, result.body))
                    return@launch

                }
                is NetworkResponse.NetworkError -> {
                    // Network failures report code -1 with the exception message; unknown errors
                    // report 503 with a message that may be null.
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, result.error.message))
                    return@launch
                }
                is NetworkResponse.UnknownError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, result.error?.message))
                    return@launch
                }
                else -> {}
            }
        }
    }
}
