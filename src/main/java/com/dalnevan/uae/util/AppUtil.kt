package com.dalnevan.uae.util

import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.model.CreditCardDetails
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/** App-wide state: the customer's saved card ([CreditCardStore]), first launch, Google Pay, sign-out clean-up. */
object AppUtil {
    private const val PREF_FIRST_LAUNCH = "PREF_FIRST_LAUNCH"

    @JvmStatic fun getCreditCardDetails(): CreditCardDetails? = CreditCardStore.getCreditCardDetails()
    @JvmStatic fun setCreditCardDetails(details: CreditCardDetails?) = CreditCardStore.saveCreditCardDetails(details)

    @JvmStatic fun isCreditCardExpired(): Boolean = CreditCardStore.isCreditCardExpired()

    /** A saved card is replaced rather than added. */
    @JvmStatic fun isCardUpdate(): Boolean = CreditCardStore.hasCreditCard()

    /** The saved card opens expanded when it needs attention (it has expired). */
    @JvmStatic fun isCardExpanded(): Boolean = isCreditCardExpired()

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

    /** Forgets the saved card (session end). */
    @JvmStatic fun reset() = CreditCardStore.clear()

    /** Forgets the signed-in user's card and preferences (sign-out). */
    @JvmStatic
    fun clearUserData() {
        CreditCardStore.clear()
        PreferenceStore.clear(VirginApp.getInstance())
    }
}
