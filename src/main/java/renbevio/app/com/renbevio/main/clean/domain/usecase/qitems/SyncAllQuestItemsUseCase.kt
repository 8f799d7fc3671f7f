/*
 * Runs quest item syncs in a scope supplied by the caller on Dispatchers.IO and reports the
 * outcome through a MutableLiveData. Each method fetches through QuestItemsRemoteUseCase and saves
 * the body on success. It then maps every NetworkResponse case to a NetworkResponseInfo made of a
 * success flag, a code and a message. The full sync replaces the local table, while the by-points
 * sync only adds rows.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.qitems

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAllQuestItemsUseCase(private val questItemsRemoteUseCase: QuestItemsRemoteUseCase) {

    /**
     * Returns at once, and the result arrives later on onSyncReady. postValue is used because the
     * coroutine runs off the main thread, where LiveData's setValue is not allowed.
     */
    fun syncAllQuestItems(authToken: String, viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            when(val data = questItemsRemoteUseCase.getMyAllQuestItemsFromApi(authToken)){
                is NetworkResponse.Success ->{
                    val saved =  questItemsRemoteUseCase.saveAllItemsWithClear(data.body)
                    // The 200 is set here as a fixed value and is not read from the response.
                    onSyncReady.postValue(NetworkResponseInfo(saved, 200, null))
                }
                is NetworkResponse.ApiError ->{
                    // Passes on the server's own code, with the error body as the message.
                    onSyncReady.postValue(NetworkResponseInfo(false, data.code, data.body))
                }
                is NetworkResponse.NetworkError ->{
                    // -1 marks a transport failure that has no HTTP code. The message comes from
                    // the exception and may be null.
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, data.error.message))
                }
                is NetworkResponse.UnknownError ->{
                    // An unknown failure is reported as 503, and the message is null if there is
                    // no error object.
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, data.error?.message))
                }
                else -> {}
            }
        }
    }

    /**
     * Works like syncAllQuestItems but keeps existing rows. pointsIds goes to the repository
     * unchanged, even when it is empty.
     */
    fun syncQuestItemsByPoints(authToken: String, pointsIds: List<String>, viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            when(val data = questItemsRemoteUseCase.getMyAllQuestItemsFromApiByPoints(authToken, pointsIds )){
                is NetworkResponse.Success ->{
                    // Saves without clearing, so items downloaded for other points stay in place.
                    val saved =  questItemsRemoteUseCase.saveAllItems(data.body)
                    onSyncReady.postValue(NetworkResponseInfo(saved, 200, null))
                }
                is NetworkResponse.ApiError ->{
                    onSyncReady.postValue(NetworkResponseInfo(false, data.code, data.body))
                }
                is NetworkResponse.NetworkError ->{
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, data.error.message))
                }
                is NetworkResponse.UnknownError ->{
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, data.error?.message))
                }
                else -> {}
            }
        }
    }


}
