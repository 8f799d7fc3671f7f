/*
 * Runs one contract sync in the given scope on the IO dispatcher. It fetches contracts for the
 * twins ids, saves them with table clearing always on, and reports the outcome through the
 * LiveData. Results go out with postValue because the work runs off the main thread.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.contracts

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncContractsUseCase(
    private val contractsUseCase: SaveContractsUseCase,
) {
    fun syncContractsByIds(
        syncFromPoints: Boolean,
        authToken: String,
        twinsIds: List<String>,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Outcomes map to status codes: success gives 200 and the save result, an API error
            // passes the server code and body, a network error gives -1, and an unknown error
            // gives 503.
            when(val response = contractsUseCase.getContractsFromApi(authToken, twinsIds)) {
                is NetworkResponse.Success -> {
                    val isSaved = contractsUseCase.saveContracts(syncFromPoints, response.body, true)
                    onSyncReady.postValue(NetworkResponseInfo(isSaved, 200, null))
                }
                is NetworkResponse.ApiError ->  onSyncReady.postValue(NetworkResponseInfo(false, response.code, response.body))
                is NetworkResponse.NetworkError -> onSyncReady.postValue(NetworkResponseInfo(false, -1, response.error.message))
                is NetworkResponse.UnknownError -> onSyncReady.postValue(NetworkResponseInfo(false, 503, response.error?.message))
                else -> {}
            }
        }
    }

}
