/*
 * Runs one full remains sync in the caller's scope and reports the outcome through LiveData. On a
 * successful fetch the whole local table is replaced with the result; each failure becomes a
 * NetworkResponseInfo with a code and message rather than an exception.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remains

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * sync remote & local remains
 */

class SyncAllRemainsUseCase(
    private val remainsRemoteUseCase: RemainsRemoteUseCase,
) {

    fun syncAllRemains(
        authToken: String,
        userGuid: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
    ) {
        // Work runs on the IO dispatcher, which is why results go out with postValue rather than
        // setting the value directly.
        viewModelScope.launch(Dispatchers.IO) {
            val response = remainsRemoteUseCase.getAllRemainsFromApi(
                authToken, userGuid
            )

            // Codes: ApiError keeps the server code and body, NetworkError reports -1, and
            // UnknownError reports 503.
            when (response) {
                is NetworkResponse.Success -> {
                    val isSuccess = remainsRemoteUseCase.saveRemains(response.body, true)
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
