/*
 * Fetches visit types from the API, replaces the local table with them, then reports the outcome
 * through a LiveData. syncVisitTypes launches the work in the caller's scope on the IO dispatcher,
 * so cancelling that scope stops it, and postValue is used because the coroutine runs off the main
 * thread. Each outcome becomes a NetworkResponseInfo whose code is 200 on success, the server code
 * on ApiError, -1 for a network failure and 503 for an unknown error.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 1. Получаем список Типов посещений из API
 * 2. Сохраняем его в БД
 * 3. Передаем результат синхронизации в onSyncReady
 */
class SyncVisitTypesUseCase(
    private val saveVisitTypesUseCase: SaveVisitTypesUseCase
) {

    fun syncVisitTypes(
        authToken: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = saveVisitTypesUseCase.getVisitTypesFromApi(authToken)

            when (response) {
                is NetworkResponse.Success<*> -> {

                    val successBody = response.body as List<VisitTypesResponse>

                    // Passing true clears the visit types table before inserting, so the stored
                    // list matches this response, and an empty response leaves the table empty.
                    // saveVisitTypes returns true whenever it completes.
                    val isSaved = saveVisitTypesUseCase.saveVisitTypes(
                        successBody, true
                    )

                    onSyncReady.postValue(
                        NetworkResponseInfo(isSaved, 200, null)
                    )
                }

                is NetworkResponse.ApiError<*> -> {
                    //ошибка по коду
                    onSyncReady.postValue(
                        NetworkResponseInfo(false, response.code, response.body as String)
                    )
                }

                is NetworkResponse.NetworkError<*> -> {
                    //ошибка сетевого подключения
                    onSyncReady.postValue(
                        NetworkResponseInfo(false, -1, response.error.message)
                    )
                }
                is NetworkResponse.UnknownError<*> -> {
                    //неизвестная ошибка
                    onSyncReady.postValue(
                        NetworkResponseInfo(false, 503, response.error?.message)
                    )
                }
                else -> {}
            }
        }
    }

}
