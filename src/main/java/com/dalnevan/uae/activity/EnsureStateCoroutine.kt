/*
 * A private extension on ESIMActivationActivity that only calls triggerSubmitConsent().
 */
package com.dalnevan.uae.activity

private fun ESIMActivationActivity.ensureStateCoroutine() {
    triggerSubmitConsent()
}
