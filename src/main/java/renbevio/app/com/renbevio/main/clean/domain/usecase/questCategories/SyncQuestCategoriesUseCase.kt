/*
 * Runs one quest-category sync in the background and reports the outcome through LiveData. The
 * fetch result picks the branch: on success the list replaces the local table, and each typed
 * outcome posts a NetworkResponseInfo of success flag, code and message.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncQuestCategoriesUseCase (private val saveQuestCategoriesUseCase: SaveQuestCategoriesUseCase){

    fun syncQuestCategories(authToken: String, viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>){
        // The call returns at once and the work runs on the IO dispatcher, so results go out with
        // postValue, which may be called off the main thread; cancelling the passed scope cancels
        // the job.
        viewModelScope.launch(Dispatchers.IO) {
            // Posted codes are a fixed 200 on success, the server's code for ApiError, -1 for
            // NetworkError and 503 for UnknownError, whose error may be null.
            when (val response = saveQuestCategoriesUseCase.getQuestCategoriesFromApi(authToken)) {
                is NetworkResponse.Success -> {
                    // Passing true clears the table first, so rows from earlier syncs are removed
                    // before the new list goes in.
                    var savedSuccessfully = saveQuestCategoriesUseCase.saveQuestCategories(response.body, true);
                    onSyncReady.postValue(NetworkResponseInfo(savedSuccessfully, 200, null))
                }
                is NetworkResponse.ApiError -> onSyncReady.postValue(
                    NetworkResponseInfo(
                        false,
                        response.code,
                        response.body
                    )
                )
                is NetworkResponse.NetworkError -> onSyncReady.postValue(
                    NetworkResponseInfo(
                        false,
                        -1,
                        response.error.message
                    )
                )
                is NetworkResponse.UnknownError -> onSyncReady.postValue(NetworkResponseInfo(false, 503,  response.error?.message))
                else -> {}
            }
        }
    }
}
