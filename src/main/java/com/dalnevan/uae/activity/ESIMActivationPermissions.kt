package com.dalnevan.uae.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import dx.AnalysisRequestRunner

private val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

fun ESIMActivationActivity.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        1 -> when {
            AnalysisRequestRunner.isGranted(*grantResults)                          -> startDriverActivation()
            !AnalysisRequestRunner.shouldShowRationale(this, *locationPermissions) -> showLocationPermissionDenied()
        }
    }
}

fun ESIMActivationActivity.requestLocationPermission() {
    when {
        AnalysisRequestRunner.hasPermissions(this, *locationPermissions) -> startDriverActivation()
        else                                     -> ActivityCompat.requestPermissions(
            this, locationPermissions, 1
        )
    }
}
