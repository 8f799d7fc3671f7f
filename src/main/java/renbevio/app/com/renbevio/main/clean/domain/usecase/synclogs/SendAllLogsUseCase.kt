/*
 * Runs the log upload on an IO coroutine in the caller's scope and turns each NetworkResponse
 * outcome into a NetworkResponseInfo posted to the given LiveData. Only the empty-success outcome
 * goes on to mark and delete the local logs.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendAllLogsUseCase(private val syncLoggerUseCase: FinishAndSendLogsUseCase) {

    fun sendSyncLogs(
        authToken: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // Because this runs on an IO thread, results go out with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val getResult = syncLoggerUseCase.sendAllLogs(authToken)
            // Any other response type falls into the empty else branch, so nothing is posted and
            // observers receive no value.
            when (getResult) {
                is NetworkResponse.SuccessEmptyResult -> {
                    // isOk carries the finish result, and the code is fixed at 200.
                    val clearLogs = syncLoggerUseCase.finishSendSyncLogs()
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = clearLogs,
                            httpCode = 200,
                            message = null
                        )
                    )
                }

                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(
                        isOk = false,
                        httpCode = getResult.code,
                        message = getResult.body
                    ))
                }
                is NetworkResponse.NetworkError -> {
                    // This branch reports -1 as the code.
                    onSyncReady.postValue(NetworkResponseInfo(
                        isOk = false,
                        httpCode = -1,
                        message = getResult.error.message
                    ))
                }
                is NetworkResponse.UnknownError -> {
                    // This branch reports a fixed 503, and the message may be null because the
                    // error itself is nullable.
                    onSyncReady.postValue(NetworkResponseInfo(
                        isOk = false,
                        httpCode = 503,
                        message = getResult.error?.message
                    ))
                }
                else -> {}
            }
        }
    }


}
