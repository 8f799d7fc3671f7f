/*
 * Checks, only when LocalSettings makes an executor role obligatory, that the role spinner has a
 * non-blank selection. If it does not, a one-button alert dialog is shown and false is returned.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments.utils

import android.content.Context
import android.widget.Spinner
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.services.LocalSettings

class AssignmentValidator() {

    fun validateSelectedRoleInAssignment(context: Context, spinnerTaskWebRole: Spinner) : Boolean{
        return if(LocalSettings.isObligatoryExecutorRoleInAssignment()){
            if(spinnerTaskWebRole.selectedItem != null){
               val roleName = spinnerTaskWebRole.selectedItem.toString()
                // Trimming makes a whitespace-only name count as unset: "  " trims to "", ifEmpty
                // turns that into null, and control falls through to the dialog.
                if(roleName.trim().toString().ifEmpty { null } != null) {
                   return true
                }
            }
            // The dialog is shown first and its title text is filled in afterwards through the
            // returned custom view.
            val customView = MaterialDialog.Builder(context)
                .customView(R.layout.layout_dialog_simple_alert, true)
                .positiveText(R.string.dialog_base_ok)
                .onPositive { materialDialog: MaterialDialog, _: DialogAction? -> materialDialog.dismiss() }
                .show().customView
            if (customView != null) {
                val textTitle = customView.findViewById<TextView>(R.id.textTitle)
                textTitle?.text = context.getText(R.string.error_need_set_role_for_assignment)
            }
            return false
        } else {
            // When the role is not obligatory, any selection passes, including none.
            return true
        }
    }
}
