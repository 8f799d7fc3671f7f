/*
 * Runs a client sync from a caller-supplied coroutine scope and reports the outcome as a
 * NetworkResponseInfo posted to LiveData. The work runs on Dispatchers.IO. It fetches clients by
 * ID, saves them through SaveClientsUseCase, and translates each NetworkResponse variant into a
 * success flag, status code and message.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.clients

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncClientsUseCase(
    private val clientsUseCase: SaveClientsUseCase
) {
    fun syncClientsByIds(
        syncFromPoints: Boolean,
        authToken: String,
        clientsIdList: List<String>,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // Empty IDs with syncFromPoints reports success without any network call. Empty IDs
        // without syncFromPoints still call the API, and saving then clears the whole table.
        if (clientsIdList.isEmpty() && syncFromPoints) {
            onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
        } else {
            // The coroutine is tied to the caller's scope, so cancelling that scope stops the
            // fetch and save.
            viewModelScope.launch(Dispatchers.IO) {
                when (val responseData = clientsUseCase.getClientsFromApi(authToken, clientsIdList)) {
                    is NetworkResponse.Success -> {
                        val savedState =
                            clientsUseCase.saveClients(responseData.body, syncFromPoints)
                        // The code is fixed at 200. The success flag comes from saveClients.
                        onSyncReady.postValue(NetworkResponseInfo(savedState, 200, null))
                    }
                    is NetworkResponse.ApiError -> {
                        // Forwards the server's HTTP code and error body.
                        onSyncReady.postValue(
                            NetworkResponseInfo(false, responseData.code, responseData.body)
                        )
                    }
                    is NetworkResponse.NetworkError -> {
                        // Uses -1 as the code because no HTTP response was received.
                        onSyncReady.postValue(
                            NetworkResponseInfo(false, -1, responseData.error.message)
                        )
                    }
                    is NetworkResponse.UnknownError -> {
                        // Reports 503, and the message may be null because the error itself is
                        // nullable here.
                        onSyncReady.postValue(
                            NetworkResponseInfo(
                                false,
                                503,
                                responseData.error?.message
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
