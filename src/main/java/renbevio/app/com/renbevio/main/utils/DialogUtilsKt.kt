package renbevio.app.com.renbevio.main.utils

import android.app.Activity
import renbevio.app.com.renbevio.R

/**
 * Passes no listener, so OK only dismisses the dialog.
 */
fun Activity.showOkDialog(message: String, title: String = resources.getString(R.string.attention)) = DialogUtils.showOkDialog(this, message, title)
