/*
 * Base screen that gets MyDocumentsViewModel from Koin and forwards document status sync requests
 * to it.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity

import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.MyDocumentsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class MyDocumentsActivity : RenbevioActivity() {
    open val myDocumentsViewModel: MyDocumentsViewModel by viewModel()

    /**
     * Passes the token and user id straight to the view model, which does the syncing.
     */
    open fun syncDocsStatuses(authToken: String, userGuid: String) {
        myDocumentsViewModel.docsStatusesSync(authToken, userGuid)
    }
}
