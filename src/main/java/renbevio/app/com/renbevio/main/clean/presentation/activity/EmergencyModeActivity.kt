/*
 * Base screen that shows an emergency button only to users whom the product version view model
 * reports as sales representatives, and hides and disables it for anyone else. A click either
 * shows a toast when unsent visits exist or opens a confirmation dialog. Confirming stores a
 * work-without-sync flag, deletes old backups, sets an OK result and tells the load view model to
 * finish loading. Subclasses supply the button view.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.activities.load.LoadViewModel
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.ProductVersionViewModel
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.BackupRuntime
import renbevio.app.com.renbevio.main.utils.SharedStorage
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class EmergencyModeActivity : RenbevioActivity() {
    private val productVersionViewModel: ProductVersionViewModel by viewModel()
    /**
     * Obtained through ViewModelProvider rather than Koin, scoped to this activity.
     */
    private val loadViewModel: LoadViewModel by lazy {
        ViewModelProvider(this).get(LoadViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each emission of the role resets the button's visibility, clickability and listener.
        productVersionViewModel.isSalesRepresentative.observe(this) { isSalesRepresentative ->
            if (isSalesRepresentative) onSalesRepresentativeRole() else onOtherRole()
        }
    }

    private fun onOtherRole() {
        getEmergencyButton().visibility = View.GONE
        getEmergencyButton().isClickable = false
    }

    private fun onSalesRepresentativeRole() {
        // The restart flag is true, so confirming calls onPressFinishLoad rather than
        // finishLoadPress.
        val needShowDialog = onRunEmergencyMode(this@EmergencyModeActivity, loadViewModel, true)
        getEmergencyButton().apply {
            visibility = View.VISIBLE
            isClickable = true
            setOnClickListener(needShowDialog)
        }
    }

    private fun onRunEmergencyMode(
        context: Context,
        model: LoadViewModel,
        isNeedRestart: Boolean
    ): View.OnClickListener {
        return View.OnClickListener {
            // Any unsent visit, for example a count of 1, blocks the dialog and shows only the
            // toast.
            if (Visits.getCountOfNotSendVisits()
                    .toInt() > 0
            ) {
                Toast.makeText(
                    RenbevioContext.getInstance().context,
                    R.string.allert_cant_start_work_without_sync_message, Toast.LENGTH_LONG
                ).show()
            } else {
                val title =
                    context.resources.getString(R.string.attention)
                var message =
                    context.resources.getString(R.string.start_work_without_sync_message)
                val buttonText =
                    context.resources.getString(R.string.start_work_without_sync_message_ok)
                // Unlike the other strings, the cancel label is read from this activity's
                // resources, not from the passed context.
                val cancelText = resources.getString(R.string.cancel)
                val dialog = MaterialDialog(context)
                dialog.setTitle(title)
                dialog.setMessage(message)
                dialog.setPositiveButton(buttonText) {
                    // Persists the flag, drops old backups and sets the result before handing off
                    // to the load model; both buttons dismiss the dialog last.
                    SharedStorage.setBoolean(context, "enabled_work_without_sync", true)
                    BackupRuntime.deleteOldBackups()
                    setResult(Activity.RESULT_OK, Intent())
                    if (isNeedRestart) model.onPressFinishLoad()
                    else model.finishLoadPress()
                    dialog.getmAlertDialog().dismiss()
                }
                dialog.setNegativeButton(cancelText) {
                    dialog.getmAlertDialog().dismiss()
                }
                dialog.show()
            }
        }
    }

    /**
     * Called several times for each role change, so it should return the same view every time.
     */
    abstract fun getEmergencyButton(): View
}
