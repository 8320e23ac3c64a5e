/*
 * Reports whether the active network has the VPN transport.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun isVpnConnected(context: Context): Boolean {
    try {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Missing capabilities, for example when no network is active, give false; any exception
        // is printed and also ends in false.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}
