/*
 * Asks for fine location access on behalf of NumberBookingLoginFragment and routes the outcome
 * back to it. requestLocationPermission calls tryGetUserLocation at once when access is already
 * held, or else starts a system request with code 3. The fragment must pass its permission result
 * to handlePermissionResult, which acts only on that same code.
 */
package com.dalnevan.uae.fragment;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

/**
 * Location permission handling for NumberBookingLoginFragment.
 */
final class LocationPermissionHelper {

    private static final String[] PERMISSIONS = { android.Manifest.permission.ACCESS_FINE_LOCATION };

    private LocationPermissionHelper() {
    }

    static void requestLocationPermission(@NonNull NumberBookingLoginFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), PERMISSIONS)) {
            fragment.tryGetUserLocation();
        } else {
            fragment.requestPermissions(PERMISSIONS, 3);
        }
    }

    static void handlePermissionResult(@NonNull NumberBookingLoginFragment fragment,
                                       int requestCode,
                                       int [] permissionGrantResults) {
        if (requestCode != 3) {
            return;
        }

        if (PermissionUtils.verifyPermissions(permissionGrantResults)) {
            fragment.tryGetUserLocation();
        } else {
            // A denial with no rationale to show is treated as never-ask-again. A denial where the
            // rationale should be shown does nothing here.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS)) {
                fragment.onLocationPermissionNeverAskAgain();
            }
        }
    }
}
