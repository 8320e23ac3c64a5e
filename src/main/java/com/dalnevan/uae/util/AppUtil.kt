package com.dalnevan.uae.util

import com.dalnevan.uae.VirginApp
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/** App-wide state: first launch, Google Pay, sign-out clean-up (the saved card is [CreditCardStore]'s). */
object AppUtil {
    private const val PREF_FIRST_LAUNCH = "PREF_FIRST_LAUNCH"

    /** True on the app's first launch only; the first call records that the app has launched. */
    @JvmStatic
    fun isFirstLaunch(): Boolean {
        val prefs = PrefsHelper.getDefaultPrefs()
        val first = prefs.getBoolean(PREF_FIRST_LAUNCH, true)
        if (first) prefs.edit().putBoolean(PREF_FIRST_LAUNCH, false).apply()
        return first
    }

    /** Google Pay needs Google Play services on the device. */
    @JvmStatic
    fun isGooglePayAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(VirginApp.getInstance()) == ConnectionResult.SUCCESS

    /** Forgets the signed-in user's card and preferences (sign-out). */
    @JvmStatic
    fun clearUserData() {
        CreditCardStore.clear()
        PreferenceStore.clear(VirginApp.getInstance())
    }
}
