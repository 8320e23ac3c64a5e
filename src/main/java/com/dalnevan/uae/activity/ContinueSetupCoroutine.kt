package com.dalnevan.uae.activity

/**
 * Continues the setup by submitting the consent.
 */
internal fun continueSetup(activity: ESIMActivationActivity) {
    // Delegates directly, with no checks made before the consent is submitted.
    activity.submitConsent()
}
