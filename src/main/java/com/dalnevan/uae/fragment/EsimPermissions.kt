/*
 * Gates the eSIM flow on fine location permission. If the permission is already held it calls
 * checkLocationAndProceedForESIM straight away; otherwise it requests the permission with code 4.
 * The result handler proceeds on grant, or calls onLocationPermissionNeverAskAgain when the denial
 * leaves no rationale to show.
 */
package com.dalnevan.uae.fragment

import android.Manifest
import permissions.dispatcher.PermissionUtils

private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

fun BELMETRAEsimTypeFragment.requestLocationForEsim() {
  if (PermissionUtils.hasSelfPermissions(this@requestLocationForEsim.requireActivity(), *PERMISSIONS)) {
    checkLocationAndProceedForESIM()
  } else {
    requestPermissions(PERMISSIONS, 4)
  }
}

fun BELMETRAEsimTypeFragment.onRequestPermissionsResult(
  requestCode: Int,
  grantResults: IntArray,
) {
  when (requestCode) {
    // Must match the request code passed in requestLocationForEsim; any other code is ignored.
    4 -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        checkLocationAndProceedForESIM()
      } else {
        // onLocationPermissionNeverAskAgain runs only when shouldShowRequestPermissionRationale returns
        // false. Otherwise nothing follows here.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this@onRequestPermissionsResult, *PERMISSIONS)) {
          onLocationPermissionNeverAskAgain()
        }
      }
    }
  }
}
