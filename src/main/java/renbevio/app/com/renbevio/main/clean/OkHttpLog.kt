package renbevio.app.com.renbevio.main.clean

import android.util.Log

/**
 * Writes one line of network traffic to logcat under the given tag.
 */
fun okHttpLog(tag: String, msg: String) {
    Log.d(tag, msg)
}
