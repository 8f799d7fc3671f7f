/*
 * Starts a remains sync for one stock through SyncRemainsByStockUseCase. The view model passes its
 * own scope and the onSyncReady LiveData to the use case, so the NetworkResponseInfo outcome
 * arrives in onSyncReady.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncRemainsByStockUseCase

class SyncRemainsDialogViewModel(
    private val remainsUseCase: SyncRemainsByStockUseCase
) : ViewModel() {

    var onSyncReady: MutableLiveData<NetworkResponseInfo> = MutableLiveData()

    fun syncRemainsByStockId(authToken: String, userGuid: String, stockId: String) {
        // Any coroutine the use case launches in viewModelScope is cancelled when this view model
        // is cleared.
        remainsUseCase.syncRemainsByStockId(authToken, userGuid, stockId, viewModelScope, onSyncReady)
    }

    // Delivers a single value to the observer, then detaches it
    fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
        // observeForever needs no lifecycle owner and must be called on the main thread. If the
        // LiveData already holds a value, that value is delivered at once, and that delivery
        // counts as the single one.
        observeForever(object : Observer<T> {
            override fun onChanged(t: T) {
                observer.onChanged(t)
                removeObserver(this)
            }
        })
    }
}
