/*
 * Runs a full points-of-sale sync. In a coroutine on Dispatchers.IO within the caller's scope, it
 * fetches the list through PointsOfSaleRemoteUseCase, replaces local data on success, and posts a
 * NetworkResponseInfo to the given LiveData. It maps success to 200, API errors to their code,
 * network failures to -1 and unknown errors to 503.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAllPointsOfSaleUseCase(
    private val pointsOfSaleRemoteUseCase: PointsOfSaleRemoteUseCase
) {

    fun syncPoints(
        authToken: String,
        userGuid: String,
        viewModelScope: CoroutineScope,
        onSyncReady : MutableLiveData<NetworkResponseInfo>
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            val response = pointsOfSaleRemoteUseCase.getMyPointsOfSaleFromApi(authToken, userGuid)

            when (response) {
                is NetworkResponse.Success -> {
                    // Local data is cleared only here, after a Success, so a failed request leaves
                    // stored points untouched.
                    val saved = pointsOfSaleRemoteUseCase.saveAllPoints(response.body)
                    onSyncReady.postValue(NetworkResponseInfo(saved, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false,response.code,response.body))
                }
                is NetworkResponse.NetworkError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false,-1,response.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false,503,response.error?.message))
                }
                else -> {}
            }
        }
    }
}
