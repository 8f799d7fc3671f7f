/*
 * Fetches twins from the remote API on the caller's coroutine scope, stores them locally through
 * TwinsRemoteUseCase, and reports the outcome by posting a NetworkResponseInfo to the given
 * LiveData. The two entry points differ only in what they fetch (by user guid or by point ids) and
 * in how saveTwins clears the old rows. Both map the response variants to result codes the same
 * way, so a change to one mapping should be made in the other too.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.twins

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAllTwinsUseCase(
    private val twinsRemoteUseCase: TwinsRemoteUseCase,
) {
    fun syncAllTwins(
        authToken: String,
        userGuid: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
    ) {
        // Runs on the IO dispatcher inside the given scope, so the work is cancelled with that
        // scope; postValue is used because this coroutine is off the main thread.
        viewModelScope.launch(context = Dispatchers.IO) {
            val networkResponse =
                twinsRemoteUseCase.getAllTwinsFromApi(authToken, userGuid)
            // Variants other than the four matched fall to the empty else branch, which posts
            // nothing, so an observer of onSyncReady gets no value for them.
            when (networkResponse) {
                is NetworkResponse.Success -> {
                    // A full sync makes saveTwins clear the whole table before inserting; an
                    // exception thrown while saving is not caught here, so nothing is posted for
                    // it.
                    val saveResult = twinsRemoteUseCase.saveTwins(
                        twinsList = networkResponse.body,
                        syncFromPoints = false,
                    )
                    // The 200 code is set here rather than read from the response, and success
                    // mirrors what saveTwins returned.
                    onSyncReady.postValue(NetworkResponseInfo(saveResult, 200, null))
                }

                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            networkResponse.code,
                            networkResponse.body,
                        ),
                    )
                }

                is NetworkResponse.NetworkError -> {
                    // A transport failure carries no HTTP status, so -1 is posted as the code,
                    // with the message of the thrown error.
                    onSyncReady.postValue(
                        NetworkResponseInfo(false, -1, networkResponse.error.message),
                    )
                }

                is NetworkResponse.UnknownError -> {
                    // UnknownError is posted with code 503, and its error may be null, so the
                    // message can be null.
                    onSyncReady.postValue(
                        NetworkResponseInfo(false, 503, networkResponse.error?.message),
                    )
                }
                else -> {}
            }
        }
    }

    fun syncTwinsByPoints(
        authToken: String,
        pointsIds: List<String>,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
    ) {
        viewModelScope.launch(context = Dispatchers.IO) {
            val networkResponse =
                twinsRemoteUseCase.getAllTwinsFromApiByPoints(authToken, pointsIds)
            when (networkResponse) {
                is NetworkResponse.Success -> {
                    // A point sync makes saveTwins delete only the rows of the requested point ids
                    // before inserting, so pointsIds is passed again here.
                    val saveResult = twinsRemoteUseCase.saveTwins(
                        twinsList = networkResponse.body,
                        syncFromPoints = true,
                        pointsIds = pointsIds,
                    )
                    onSyncReady.postValue(NetworkResponseInfo(saveResult, 200, null))
                }

                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            networkResponse.code,
                            networkResponse.body,
                        ),
                    )
                }

                is NetworkResponse.NetworkError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(false, -1, networkResponse.error.message),
                    )
                }

                is NetworkResponse.UnknownError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(false, 503, networkResponse.error?.message),
                    )
                }
                else -> {}
            }
        }
    }
}
