/*
 * Builds and shows a dialog with a single OK button and returns it, so callers can still dismiss
 * it themselves; the title defaults to the attention string resource.
 */
package renbevio.app.com.renbevio.main.utils

import android.content.Context
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog

object DialogUtils {
    fun showOkDialog(ctx: Context, message: String, title: String = ctx.resources.getString(R.string.attention), onClickListener: (() -> Unit)? = null): MaterialDialog {
        val dialog = MaterialDialog(ctx)
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setPositiveButton(ctx.resources.getString(R.string.dialog_base_ok)) {
            // Dismisses first, so any callback runs after the dialog has closed.
            dialog.dismiss()
            if (onClickListener == null) return@setPositiveButton
            onClickListener()
        }
        dialog.show()
        return dialog
    }
}
