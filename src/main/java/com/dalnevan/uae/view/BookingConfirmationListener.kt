package com.dalnevan.uae.view

/**
 * A number-booking step that RouterStepActivity tells when it has been put on screen; the multi-step router
 * tells it through SelectionCallback.
 */
interface BookingConfirmationListener : SelectionCallback {
    override fun onSelected()
}
