package renbevio.app.com.renbevio.main.utils

import android.content.Context
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog

object DialogUtils {
    fun showOkDialog(ctx: Context, message: String, title: String = ctx.resources.getString(R.string.attention), onClickListener: (() -> Unit)? = null): MaterialDialog {
        val ld = MaterialDialog(ctx)
        ld.setTitle(title)
        ld.setMessage(message)
        // The dialog is dismissed before the listener runs, so OK closes it even when no listener
        // is given.
        ld.setPositiveButton(ctx.resources.getString(R.string.dialog_base_ok)) {
            ld.dismiss()
            if (onClickListener == null) return@setPositiveButton
            onClickListener()
        }
        ld.show()
        return ld
    }
}
