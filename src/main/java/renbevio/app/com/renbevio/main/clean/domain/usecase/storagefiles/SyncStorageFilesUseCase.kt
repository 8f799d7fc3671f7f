/*
 * Runs the storage file sync on the IO dispatcher inside the caller's scope and reports the
 * outcome through a LiveData. It fetches through SaveStorageFilesUseCase and saves the body on
 * success. For each handled response variant it posts a NetworkResponseInfo.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncStorageFilesUseCase(
    private val saveStorageFilesUseCase: SaveStorageFilesUseCase,
) {

    fun syncStorageFiles(token: String, guid: String, onlyBySalePoint: Boolean, pointsIds: List<String>,
        viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        // postValue is used throughout because this block runs on an IO thread, not the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = saveStorageFilesUseCase.getStorageFilesFromApi(token, guid, onlyBySalePoint, pointsIds)) {
                is NetworkResponse.Success -> {
                    // A full sync, where onlyBySalePoint is false, clears the tables first; a
                    // per-point sync adds to the existing rows.
                    val result = saveStorageFilesUseCase.saveStorageFiles(response.body, !onlyBySalePoint)
                    // The code 200 is set here for any success, not read from the response.
                    onSyncReady.postValue(NetworkResponseInfo(result, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, response.code, response.body))
                }
                is NetworkResponse.NetworkError -> {
                    // -1 marks a network failure that has no HTTP code.
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, response.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    // Unknown errors are reported as 503, and the message may be null because
                    // error is nullable.
                    onSyncReady.postValue( NetworkResponseInfo(false, 503, response.error?.message))
                }
                else -> {}
            }
        }
    }

}
