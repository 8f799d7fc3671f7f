/*
 * Runs a last-answers sync in the caller's scope on the IO dispatcher and reports the outcome
 * through a LiveData. Each method fetches through LastAnswersRemoteUseCase, saves the body on
 * Success, and maps each NetworkResponse kind to a NetworkResponseInfo. The full sync clears
 * stored answers before saving, while the by-points sync keeps existing rows and adds to them. The
 * methods return at once, and the result arrives later as a posted value.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAllLastAnswersUseCase(private val lastAnswersRemoteUseCase: LastAnswersRemoteUseCase) {

    /**
     * The job is tied to viewModelScope, so if that scope is cancelled the request stops and no
     * value is posted.
     */
    fun syncAllLastAnswers(
        authToken: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ){
        // postValue is used below because this block runs off the main thread, where setValue is
        // not allowed.
        viewModelScope.launch(Dispatchers.IO) {
            val response = lastAnswersRemoteUseCase.getMyAllLastAnswersFromApi(authToken)

            when (response) {
                is NetworkResponse.Success -> {
                    // Passing true clears answers and their files first, so the stored set becomes
                    // exactly the server's full list.
                    val result =
                        lastAnswersRemoteUseCase.saveLastAnswers(
                            response.body, true
                        )

                    // Success always reports code 200, whatever the server sent, and takes isOk
                    // from the save result.
                    onSyncReady.postValue(NetworkResponseInfo(result, 200, null))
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
                    // A transport failure has no HTTP status, so -1 marks it.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = -1,
                            message = response.error.message
                        )
                    )
                }

                is NetworkResponse.UnknownError -> {
                    // Every unknown error reports the fixed code 503, and the message may be null
                    // because error is nullable.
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


    /**
     * Follows the same flow as syncAllLastAnswers, but the request covers only pointsIds and the
     * save keeps what is already stored.
     */
    fun syncAllLastAnswersByPoints(
        authToken: String,
        pointsIds: List<String>,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ){
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                lastAnswersRemoteUseCase.getMyAllLastAnswersFromApiByPoints(authToken, pointsIds)

            when (response) {
                is NetworkResponse.Success -> {
                    // Passing false keeps existing rows, so answers for these points are added on
                    // top; how repeated rows are handled is up to the repository's insert.
                    val result =
                        lastAnswersRemoteUseCase.saveLastAnswers(
                            response.body, false
                        )

                    onSyncReady.postValue(NetworkResponseInfo(result, 200, null))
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
