/*
 * Base dialog that holds a Koin-injected SyncRemainsDialogViewModel and hands stock remains sync
 * requests to it.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment

import androidx.fragment.app.DialogFragment
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SyncRemainsDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class SyncRemainsDialogClean: DialogFragment() {
    val syncRemainsDialogViewModel: SyncRemainsDialogViewModel by viewModel()

    fun syncRemainsByStockId(authToken: String, userGuid: String, stockId: String) {
        // stockId is passed by position after named arguments, so it must remain the third
        // parameter.
        this.syncRemainsDialogViewModel.syncRemainsByStockId(
            authToken = authToken,
            userGuid = userGuid,
            stockId
        )
    }
}
