/*
 * Gates the booked-number location lookup behind fine location permission:
 * requestLocationPermission proceeds at once if it is granted or asks the system, and the activity
 * must pass its permission result to onLocationPermissionResult to continue.
 */
package com.dalnevan.uae.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_LOCATION = 0

private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

/**
 * Loads the user location if location permission is granted, otherwise requests it
 */
fun BookedNumberDetailsActivity.requestLocationPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *LOCATION_PERMISSIONS)) {
        tryGetUserLocation()
    }
    else {
        ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS,
            REQUEST_LOCATION
        )
    }
}

/**
 * Location permission response
 */
fun BookedNumberDetailsActivity.onLocationPermissionResult(requestCode: Int, grantResults: IntArray) {
    // A denial, or a result carrying another request code, is ignored silently.
    if (requestCode == REQUEST_LOCATION && PermissionUtils.verifyPermissions(*grantResults)) {
        tryGetUserLocation()
    }
}
