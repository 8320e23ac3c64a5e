package com.dalnevan.uae.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Results with any other request code are ignored by onLocationPermissionResult.
 */
private const val REQUEST_LOCATION = 1

private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

/**
 * Starts driver activation if location permission is granted, otherwise requests it
 */
fun ESIMActivationActivity.requestLocationPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *LOCATION_PERMISSIONS)) {
        startDriverActivation()
    }
    else {
        ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS,
            REQUEST_LOCATION
        )
    }
}

/**
 * Location permission response.
 * Success will start driver.
 * Permanent denial shows the permission denied message
 */
fun ESIMActivationActivity.onLocationPermissionResult(requestCode: Int, grantResults: IntArray) {

    when (requestCode) {
        REQUEST_LOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startDriverActivation()
            }
            else {
                // After a denial, a false rationale flag means the system will no longer show the
                // dialog. Only then is the denied message shown, so an ordinary denial stays
                // silent and can be asked again.
                val hasPermanentlyDenied =
                    !PermissionUtils.shouldShowRequestPermissionRationale(this, *LOCATION_PERMISSIONS)
                if (hasPermanentlyDenied) {
                    showLocationPermissionDenied()
                }
            }
        }
    }
}
