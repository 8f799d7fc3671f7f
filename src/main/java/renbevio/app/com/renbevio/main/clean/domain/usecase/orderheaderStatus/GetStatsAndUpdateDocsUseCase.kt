/*
 * Syncs order document statuses: it reads the ids from getSendDocsIds in the local order header
 * repository, requests their statuses from the remote repository, and on success writes them back
 * locally. Every outcome is posted to the caller's MutableLiveData as a NetworkResponseInfo
 * instead of being returned. All work runs in a coroutine on Dispatchers.IO inside the scope the
 * caller passes in.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.orderheaderStatus

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrdersStatusesRemoteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.at.tsvetkov.util.logger.Log

class GetStatsAndUpdateDocsUseCase(
    private val orderHeaderRep: OrderHeaderRepository,
    private val repOrderStatuses: OrdersStatusesRemoteRepository) {

    /**
     * Returns true whenever the repository update returns; a thrown exception ends the coroutine
     * rather than yielding false.
     */
    private suspend fun updateDocsStatuses(items: List<OrdersStatusesResponse>) : Boolean{
        orderHeaderRep.updateDocsStatuses(items)
        Log.d("save statuses ok")
        return true
    }

    fun getStatusesFromRemoteRep(
        authToken: String,
        userGuid: String,
        viewModelScope: CoroutineScope,
        onSyncReady : MutableLiveData<NetworkResponseInfo>
    ) {

        // postValue is needed below because this block runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val docsIds = orderHeaderRep.getSendDocsIds()

            val response = repOrderStatuses.getOrderStatusesByIds(authToken, userGuid, docsIds)

            // Codes posted: 200 on success, the server code for ApiError, -1 for NetworkError and
            // 503 for UnknownError.
            when (response) {
                is NetworkResponse.Success -> {
                    val saved = updateDocsStatuses(response.body)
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
