/*
 * Tracks whether the device has validated internet access and broadcasts onConnect or onDisconnect
 * to listeners when that changes. On API 26 and above it registers a default network callback;
 * below that it registers a CONNECTIVITY_ACTION broadcast receiver. Both paths end in
 * setConnected, which broadcasts only when the value actually changes. If registration fails, a
 * DelayedTask retries it with a delay that grows each time, and unregisterCallbacks undoes
 * whichever registration the API level uses.
 */
package com.sendbird.android.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import broadcast.Broadcaster
import broadcast.Subscribable
import com.sendbird.android.auth.internal.utils.DelayedTask
import logging2.Logger2

/**
 * Monitor any connectivity operations
 */
class NetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val broadcaster: Broadcaster<ConnectionStateListener> = Broadcaster()
) : Subscribable<ConnectionStateListener> by broadcaster {
    /**
     * Null means the state is not known yet, so the first real result always counts as a change
     * and is broadcast.
     */
    var isConnected: Boolean? = null
        private set

    private var registered = false

    private var retryTimer: DelayedTask? = null

    /**
     * Grows by delayStepMs on each retry, so retries come after 10 s, 20 s, 30 s and so on.
     * Nothing here resets it.
     */
    private var currentDelayMs = 10000L

    private val delayStepMs = 10000L

    /**
     * Lazy, so the same callback object is used for registering and for unregistering.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback by lazy { CapabilityCallback(this) }

    private val networkReceiver: BroadcastReceiver by lazy { ReceiverCallback(this) }

    private fun registerNetworkReceiver(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Unregisters first, because registering an already registered callback throws. If
                // it was not registered, the failure here is only logged.
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } catch (e: Throwable) {
                Logger2.dev("unregister fails: ${e.message}")
            }

            try {
                Logger2.dev("registerDefaultNetworkCallback")
                connectivityManager.registerDefaultNetworkCallback(networkCallback)

                // Only a successful registration sets registered and stops the retry timer.
                registered = true
                retryTimer?.cancel(true)
                retryTimer = null
            } catch (e: SecurityException) {
                Logger2.error("NetworkCallback register fails: ${e.message}. Auto-reconnection may not work.")
            } catch (e: Throwable) {
                Logger2.error("NetworkCallback register fails: ${e.message}. Auto-reconnection may not work.")
            }
        } else {
            try {
                // Same unregister-then-register pattern as the callback path.
                context.unregisterReceiver(networkReceiver)
            } catch (e: Throwable) {
                Logger2.dev("unregister fails: ${e.message}")
            }

            try {
                context.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

                registered = true
                retryTimer?.cancel(true)
                retryTimer = null
            } catch (e: Throwable) {
                Logger2.error("NetworkReceiver register fails: ${e.message}. Auto-reconnection may not work.")
            }
        }
    }

    private fun broadcastConnected() {
        Logger2.dev("broadcastNetworkConnected")
        broadcaster.broadcast {
            onConnect()
        }
    }

    private fun broadcastDisconnected() {
        Logger2.dev("broadcastNetworkDisconnected")
        broadcaster.broadcast {
            onDisconnect()
        }
    }

    class CapabilityCallback(
        private val monitor: NetworkMonitor
    ) : ConnectivityManager.NetworkCallback() {
        /**
         * Check whether network is connected and validated by default network changes.
         * The network can be validated or not (e.g. blocked by proxy) even if the network is connected.
         */
        @RequiresApi(Build.VERSION_CODES.N)
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            Logger2.dev("onCapabilitiesChanged: ${monitor.isConnected}" +
                ", hasInternet: ${networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)}" +
                ", network validated: ${networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)}"
            )
            // Passes the new capabilities, so the state is judged from them without querying the
            // active network.
            monitor.checkNetworkState(networkCapabilities)
        }

        /**
         * Losing the default network always counts as disconnected.
         */
        override fun onLost(network: Network) {
            Logger2.dev("Network lost : $network")
            // Network is disconnected when network is unavailable.
            monitor.setConnected(false)
        }
    }

    class ReceiverCallback(private val monitor: NetworkMonitor) : BroadcastReceiver() {
        @Suppress("DEPRECATION")
        override fun onReceive(context: Context, intent: Intent) {
            // No capabilities are passed, so checkNetworkState queries the active network itself.
            monitor.checkNetworkState()
        }
    }

    /**
     * Picks the same API-level branch as registration. Failures, such as a receiver that was never
     * registered, are logged and ignored.
     */
    fun unregisterCallbacks(context: Context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } else {
                context.unregisterReceiver(networkReceiver)
            }
        } catch (e: Exception) {
            Logger2.debug("unregisterNetworkCallback fails: ${e.message}")
        }
    }

    fun addListener(listener: ConnectionStateListener) = broadcaster.add(listener)

    fun checkNetworkState(networkCapabilities: NetworkCapabilities? = null) {
        Logger2.dev("checkNetworkState. current state: $isConnected")
        // Resolution order: the given capabilities, then those of the active network, then false.
        // For example, with no active network and isConnected null, the result is false, which
        // changes the state and broadcasts onDisconnect.
        setConnected(
            networkCapabilities?.hasValidatedInternet() ?: connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)?.hasValidatedInternet()
            } ?: false
        )
    }

    fun registerNetworkCallback(context: Context) {
        Logger2.dev("registerNetworkCallback")
        registerNetworkReceiver(context)
        // registered is checked after the attempt, so a success here schedules nothing.
        if (!registered) {
            Logger2.dev("registerNetworkCallback. register failed")
            retryTimer?.cancel(true)
            // Cancels any earlier timer before starting a new one with the current delay.
            retryTimer = DelayedTask("a", currentDelayMs, currentDelayMs, false, { _ -> retryRegistration(context) }).also { it.start() }
        }
    }

    private fun retryRegistration(context: Context) {
        // A registration that already succeeded ends the retries.
        if (registered) {
            retryTimer?.cancel(true)
            retryTimer = null
        } else {
            // The delay grows before the next attempt. That attempt cancels this timer and
            // schedules a longer one if it fails too.
            currentDelayMs += delayStepMs
            registerNetworkCallback(context)
        }
    }

    fun setConnected(connected: Boolean?) {
        // Repeated values, such as two onLost calls, are ignored, so listeners are not told twice.
        if (isConnected == connected) {
            return
        }

        isConnected = connected

        // Setting null clears the state without broadcasting anything.
        if (connected == true) {
            broadcastConnected()
        } else if (connected == false) {
            broadcastDisconnected()
        }
    }

    fun removeListener(listener: ConnectionStateListener) = broadcaster.remove(listener)
}
