/*
 * Gets the current location, then shows the VPN popup when a VPN is connected. Otherwise a
 * non-null location is matched, showing the download dialog or the location popup.
 */
package com.dalnevan.uae.activity

import app.connectivity.NetworkUtils

private suspend fun ESIMActivationActivity.locationFetchCoroutine() {
    val currentLocation = esimController.getCurrentLocation()
    if (NetworkUtils.isVpnConnected(this)) {
        triggerVpnPopup()
        return
    }

    if (currentLocation != null) {
        checkLocationFromActivity(currentLocation) { isMatch ->
            if (isMatch) {
                triggerDownloadInfoDialog()
            } else {
                triggerLocationPopup()
            }
        }
    }
}
