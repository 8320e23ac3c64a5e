/*
 * Turns ConnectivityManager callbacks into NetworkEventType posts on the default EventBus.
 */
package com.dalnevan.uae.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import events.NetworkEventType
import org.greenrobot.eventbus.EventBus

class NetworkCallbackHandler : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        // The connected event is posted for any network that has the internet capability, whatever
        // its transport; otherwise a capability change reports disconnected.
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            EventBus.getDefault().post(NetworkEventType.NETWORK_CONNECTED_WIFI_TYPE)
        } else {
            EventBus.getDefault().post(NetworkEventType.NETWORK_DISCONNECTED_TYPE)
        }
    }

    override fun onLost(network: Network) {
        EventBus.getDefault().post(NetworkEventType.NETWORK_DISCONNECTED_TYPE)
    }
}
