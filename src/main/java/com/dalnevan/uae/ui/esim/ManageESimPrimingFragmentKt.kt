/*
 * Adds location-permission handling to ManageESimPrimingFragment. requestLocationPermission either
 * calls tryGetUserLocation right away when fine location is already granted, or asks for it. The
 * fragment must forward its permission result to onRequestPermissionsResult, which retries the
 * lookup once permission is granted.
 */
package com.dalnevan.uae.ui.esim

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val LOCATION_PERMISSIONS_REQUEST_CODE = 2

private val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION
)

fun ManageESimPrimingFragment.requestLocationPermission() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *LOCATION_PERMISSIONS)) {
        tryGetUserLocation()
    } else {
        requestPermissions(
            LOCATION_PERMISSIONS,
            LOCATION_PERMISSIONS_REQUEST_CODE
        )
    }
}

fun ManageESimPrimingFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        LOCATION_PERMISSIONS_REQUEST_CODE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                tryGetUserLocation()
            } else {
                // A denial with no rationale to show counts as permanent, so onNeverAskAgain runs;
                // an ordinary denial does nothing.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *LOCATION_PERMISSIONS)) {
                    onNeverAskAgain()
                }
            }
        }
    }

}
