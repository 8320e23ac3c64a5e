package com.dalnevan.uae.activity

/**
 * Same as [continueSetup], for another listener.
 */
internal fun continueSetupAlt(activity: ESIMActivationActivity) {
    // Delegates directly, with no checks made before the consent is submitted.
    activity.submitConsent()
}
