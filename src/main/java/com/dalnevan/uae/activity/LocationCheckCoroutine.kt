package com.dalnevan.uae.activity

import vpn.VpnDetector

/**
 * Gets the current location. Shows the VPN popup when a VPN is active; otherwise, when a
 * location is known, verifies it and shows the download info or the location error popup.
 */
internal suspend fun checkLocationAndProceed(activity: ESIMActivationActivity) {
    // The location is fetched before the VPN check, so it is requested even when the VPN popup
    // ends up being shown.
    val location = activity.getEsimHelperFor().getCurrentLocation()
    // A VPN takes precedence over location checks. With no VPN and no known location, nothing is
    // shown.
    if (VpnDetector.isVpnActive(activity)) {
        activity.showVpnPopupFromActivity()
    } else if (location != null) {
        activity.verifyLocation(location) { isValid ->
            if (isValid) {
                activity.showDownloadInfo()
            } else {
                activity.showLocationErrorPopupFromActivity()
            }
        }
    }
}
