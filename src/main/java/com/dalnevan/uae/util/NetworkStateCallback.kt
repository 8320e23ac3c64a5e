/*
 * Relays connectivity callbacks for whichever network it is registered on to the default EventBus
 * as NetworkEvent values.
 */
package com.dalnevan.uae.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import events.NetworkEvent
import org.greenrobot.eventbus.EventBus

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(
        network: Network,
        capabilities: NetworkCapabilities
    ) {
        // Only the internet capability is checked, not the transport, so any network offering
        // internet posts the connected event.
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            EventBus.getDefault().post(NetworkEvent.NETWORK_CONNECTED_WIFI_TYPE)
        } else {
            EventBus.getDefault().post(NetworkEvent.NETWORK_DISCONNECTED_TYPE)
        }
    }

    override fun onLost(network: Network) {
        EventBus.getDefault().post(NetworkEvent.NETWORK_DISCONNECTED_TYPE)
    }
}
