package vpn

import android.content.Context
import app.connectivity.isVpnConnected

/**
 * Tells whether the device's active network runs through a VPN.
 */
object VpnDetector {
    @JvmStatic
    fun isVpnActive(context: Context): Boolean = isVpnConnected(context)
}
