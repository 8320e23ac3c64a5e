/*
 * True only when a network both offers internet and has passed system validation, so an
 * unvalidated link returns false; needs API 23.
 */
@file:JvmName("NetworkCapabilityUtils")

package com.sendbird.android.auth

import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.M)
fun NetworkCapabilities.hasValidatedInternet(): Boolean {
    return hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
        hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}
