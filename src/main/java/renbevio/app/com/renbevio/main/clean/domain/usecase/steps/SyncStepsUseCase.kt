/*
 * Runs a full step sync in a coroutine on the caller's scope. It fetches steps from the API,
 * replaces the local steps on success and posts a NetworkResponseInfo to the given LiveData for
 * the caller to observe. Each of the four handled response types posts exactly one value, while
 * the else branch posts nothing.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.steps

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncStepsUseCase(
    private val saveStepsUseCase: SaveStepsUseCase,
) {

    fun syncSteps(
        authToken: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // Dispatchers.IO keeps the network and database work off the main thread, and postValue is
        // used because setValue must be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val responseList = saveStepsUseCase.getStepsFromApi(authToken)

            when (responseList) {
                is NetworkResponse.Success -> {
                    // Passing true clears the table first, so the server list fully replaces the
                    // local steps, and the code 200 is fixed here rather than read from the
                    // response.
                    val saveStepsResponse =
                        saveStepsUseCase.saveSteps(responseList.body, true)
                    onSyncReady.postValue(NetworkResponseInfo(saveStepsResponse, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    // The server's HTTP code and its String error body are passed on unchanged.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            responseList.code,
                            responseList.body
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // -1 is posted as the code for a network error, and the message comes from
                    // responseList.error.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            -1,
                            responseList.error.message
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // The error here may be null, so the message is read with ?. and can be null,
                    // while the code is fixed at 503.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            503,
                            responseList.error?.message
                        )
                    )
                }
                else -> {}
            }
        }
    }
}
