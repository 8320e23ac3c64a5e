/*
 * Answers connectivity questions about the active network and broadcasts its state as a
 * NetworkEventType on EventBus's default bus. The ConnectivityManager is fetched lazily from the
 * application instance and kept in a static field, whereas postNetworkState looks one up from the
 * context it is given.
 */
package com.dalnevan.uae.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.dalnevan.uae.VirginApp;

import org.greenrobot.eventbus.EventBus;

import events.NetworkEventType;

public class NetworkUtils {

    private static ConnectivityManager connectivityManager;

    public static ConnectivityManager getConnectivityManager() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) VirginApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        return connectivityManager;
    }

    /**
     * With no types it reports whether the active network is connected or connecting; with types
     * it also requires the network type to equal types[0], and later entries are not compared. No
     * active network gives false.
     */
    public static boolean isConnectedToNetworkType(Context context, Integer... types) {
        NetworkInfo networkInfo = getConnectivityManager().getActiveNetworkInfo();
        boolean isConnectedAndType = false;

        if (networkInfo != null) {
            boolean isConnected = networkInfo.isConnectedOrConnecting();

            if (types != null && types.length != 0) {
                if (isConnected && networkInfo.getType() == types[0]) {
                    isConnectedAndType = true;
                }
            } else {
                isConnectedAndType = isConnected;
            }
        }

        return isConnectedAndType;
    }

    /**
     * True only when the active network has the VPN transport and lacks NOT_VPN; when no
     * capabilities come back it is false.
     */
    public static boolean isVpnActive() {
        Network network = getConnectivityManager().getActiveNetwork();
        NetworkCapabilities caps = getConnectivityManager().getNetworkCapabilities(network);

        return (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) && !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN));
    }


    // post the network state using EventBus
    public static void postNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Connected or connecting Wi-Fi and mobile each get their own event; any other type, a
        // network that is not connecting, or no active network all post the disconnected event, so
        // exactly one event is posted per call.
        if ((networkInfo != null)) {
            if (networkInfo.isConnectedOrConnecting()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    EventBus.getDefault().post(NetworkEventType.NETWORK_CONNECTED_WIFI_TYPE);
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    EventBus.getDefault().post(NetworkEventType.NETWORK_CONNECTED_MOBILE_TYPE);
                } else {
                    EventBus.getDefault().post(NetworkEventType.NETWORK_DISCONNECTED_TYPE);
                }
            } else {
                EventBus.getDefault().post(NetworkEventType.NETWORK_DISCONNECTED_TYPE);
            }
        } else {
            EventBus.getDefault().post(NetworkEventType.NETWORK_DISCONNECTED_TYPE);
        }
    }
}
