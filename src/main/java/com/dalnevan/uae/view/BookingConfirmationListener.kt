package com.dalnevan.uae.view

/** A number-booking step that RouterStepActivity tells when it has been put on screen. */
interface BookingConfirmationListener {
    fun onSelected()
}
