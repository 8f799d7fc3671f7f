/*
 * Offers the OK dialog from DialogUtils as an Activity extension and as a plain function under a
 * separate JVM name; neither passes a click callback, so OK only dismisses.
 */
@file:JvmName("DialogUtilsKt")

package renbevio.app.com.renbevio.main.utils

import android.app.Activity
import renbevio.app.com.renbevio.R

fun Activity.showOkDialog(message: String, title: String = resources.getString(R.string.attention)) = DialogUtils.showOkDialog(this, message, title)

/**
 * The same dialog for callers that pass the activity.
 */
@JvmName("showOkDialogFor")
fun showOkDialog(activity: Activity, message: String, title: String = activity.resources.getString(R.string.attention)) = activity.showOkDialog(message, title)
