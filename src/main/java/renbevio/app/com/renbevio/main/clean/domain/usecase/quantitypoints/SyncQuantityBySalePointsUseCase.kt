/*
 * Runs one fetch-and-store sync on the IO dispatcher inside the caller's scope and reports the
 * outcome through LiveData. The fetched list goes to SaveQuantityBySalePointsUseCase, and each
 * response kind becomes a NetworkResponseInfo holding a success flag, a code and a message.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.quantitypoints

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncQuantityBySalePointsUseCase(
    private val saveQuantityBySalePointsUseCase: SaveQuantityBySalePointsUseCase
) {
    fun syncQuantityBySalePoints(
        syncFromPoints: Boolean,
        token: String,
        guid: String,
        pointsIds: List<String>,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // The method returns at once, before any result exists; postValue is needed because the
        // body runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = saveQuantityBySalePointsUseCase.getQuantityBySalePointsFromApi(token, guid, pointsIds)) {
                is NetworkResponse.Success -> {
                    val saveResult =
                        saveQuantityBySalePointsUseCase.saveQuantityBySalePoints(response.body, syncFromPoints)
                    // Code 200 is posted with the save result, whatever the actual status of the
                    // successful response was.
                    onSyncReady
                        .postValue(NetworkResponseInfo(saveResult, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady
                        .postValue(NetworkResponseInfo(false, response.code, response.body))
                }
                is NetworkResponse.NetworkError -> {
                    // -1 marks a failure with no HTTP code; unknown errors below are reported as
                    // 503.
                    onSyncReady
                        .postValue(NetworkResponseInfo(false, -1, response.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    onSyncReady
                        .postValue(NetworkResponseInfo(false, 503, response.error?.message))
                }
                else -> {}
            }
        }
    }
}
