/*
 * Runs a saler route sync in the background: it fetches routes from the API, replaces the local
 * table on success, and reports the outcome through a LiveData. Each of the four named response
 * types posts one NetworkResponseInfo with a success flag, a code and an optional message.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.salerroutes

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncSalerRoutesUseCase(private val salerRoutesUseCase: SalerRoutesRemoteUseCase) {

    fun syncSalerRoutesByIds( authToken: String,
                              guid: String,
                              viewModelScope : CoroutineScope, onSyncReady : MutableLiveData<NetworkResponseInfo>) {
        // Dispatchers.IO keeps network and database work off the main thread. Because the result
        // comes from that background thread, postValue is used rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            when(val response  = salerRoutesUseCase.getSalerRoutesFromApi(authToken, guid) ){
                is NetworkResponse.Success -> {
                    // Passing true clears the saved routes before inserting, so a sync replaces
                    // them rather than appending.
                    val saveRes = salerRoutesUseCase.saveSalerRoutes( response.body, true)
                    onSyncReady.postValue( NetworkResponseInfo(saveRes, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    // The server's status code and error body are forwarded unchanged.
                    onSyncReady.postValue( NetworkResponseInfo( false, response.code, response.body))
                }
                is NetworkResponse.NetworkError -> {
                    // A network error has no HTTP status, so -1 is posted as the code.
                    onSyncReady.postValue(NetworkResponseInfo( false, httpCode = -1, response.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    // Unknown errors are reported with code 503, and the message may be null
                    // because error is nullable here.
                    onSyncReady.postValue(NetworkResponseInfo( false, httpCode = 503, response.error?.message))
                }
                else -> {}
            }
        }
    }

}
