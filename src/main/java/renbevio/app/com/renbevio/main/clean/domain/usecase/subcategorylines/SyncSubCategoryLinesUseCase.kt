/*
 * Runs one subcategory-lines sync in the given coroutine scope on the IO dispatcher, without
 * blocking the caller. It fetches the lines from the API, replaces the local table on success, and
 * posts a NetworkResponseInfo to onSyncReady. postValue is required because the coroutine is not
 * on the main thread.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.subcategorylines

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncSubCategoryLinesUseCase(private val saveSubCategoryLinesUseCase: SaveSubCategoryLinesUseCase) {
    /**
     * Callers learn the result only through onSyncReady. Nothing is posted if the scope is
     * cancelled before completion or if the response matches the empty else branch.
     */
    fun syncSubCategoryLines(
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = saveSubCategoryLinesUseCase.getSubCategoryLinesFromApi(
                authToken,
                userGuid,
                url
            )) {
                is NetworkResponse.Success -> {
                    // Saves with clearTables = true, so each successful sync replaces the table; a
                    // successful empty body clears it and still posts true with code 200.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            saveSubCategoryLinesUseCase.saveSubCategoryLines(
                                response.body,
                                true
                            ), 200, null
                        )
                    )
                }

                is NetworkResponse.ApiError -> {
                    // Passes through the HTTP code and error body from the server.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            response.code,
                            message = response.body
                        )
                    )
                }

                is NetworkResponse.NetworkError -> {
                    // Uses -1 as the code when no HTTP status exists; the message is taken from
                    // the error.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            httpCode = -1,
                            message = response.error.message
                        )
                    )
                }

                is NetworkResponse.UnknownError -> {
                    // Posts code 503; since error is nullable in this case, the message may be
                    // null.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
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
