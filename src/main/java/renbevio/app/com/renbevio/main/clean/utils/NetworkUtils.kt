/*
 * Reports whether the device has a network, using the active-network check below Android Q and, on
 * Q and later, scanning every known network for the internet capability.
 */
package renbevio.app.com.renbevio.main.clean.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        connectivityManager.activeNetworkInfo?.isConnected == true
    } else {
        val networks: Array<out Network> = connectivityManager.allNetworks
        networks.isNotEmpty() && networks.any {
            val capabilities = connectivityManager.getNetworkCapabilities(it)
            // A network whose capabilities come back null counts as lacking internet.
            val hasIntern = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ?: false
            hasIntern
        }
    }
}
