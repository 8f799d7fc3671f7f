/*
 * Starts a sync of document statuses for a user and reports the outcome through onSyncReady,
 * handing the use case both this view model's scope and that LiveData to fill.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheaderStatus.GetStatsAndUpdateDocsUseCase

class MyDocumentsViewModel(private val statusesSyncUseCase: GetStatsAndUpdateDocsUseCase): ViewModel() {

    var onSyncReady: MutableLiveData<NetworkResponseInfo> = MutableLiveData()

    fun docsStatusesSync(authToken: String, userGuid: String) {
        // Work the use case launches in viewModelScope is cancelled when this view model is
        // cleared.
        statusesSyncUseCase.getStatusesFromRemoteRep(authToken, userGuid, viewModelScope, onSyncReady)
    }

}
