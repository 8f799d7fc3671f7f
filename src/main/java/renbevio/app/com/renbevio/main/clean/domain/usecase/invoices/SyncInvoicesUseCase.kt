/*
 * Runs one invoice sync in the background and reports its outcome through LiveData. It launches on
 * the IO dispatcher inside the caller's scope, fetches through SaveInvoicesUseCase, saves on
 * success, and posts a NetworkResponseInfo built from the response kind; postValue is needed
 * because this runs off the main thread.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.invoices

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncInvoicesUseCase(
    private val invoicesUseCase: SaveInvoicesUseCase
) {
    fun syncInvoicesByIds(
        syncFromPoints: Boolean,
        authToken: String,
        clientsIds: List<String>,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = invoicesUseCase.getInvoicesFromApi(authToken, clientsIds)

            when (response) {
                is NetworkResponse.Success -> {
                    //save in cache
                    val res = invoicesUseCase.saveInvoices(response.body, syncFromPoints)

                    // The code is a fixed 200 rather than one read from the response, and the save
                    // result becomes the success flag.
                    onSyncReady.postValue(
                        NetworkResponseInfo(res, 200, null)
                    )
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, response.code, response.body))
                }
                is NetworkResponse.NetworkError -> {
                    // -1 marks a failure with no HTTP status and carries the exception message.
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, response.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    // UnknownError is reported as 503, and because its error may be null the
                    // message may be null too.
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, response.error?.message))
                }
                else -> {}
            }
        }
    }
}
