/*
 * A private extension with the same body as ensureStateCoroutine, which only calls
 * triggerSubmitConsent().
 */
package com.dalnevan.uae.activity

private fun ESIMActivationActivity.ensureStateCoroutineAlt() {
    triggerSubmitConsent()
}
