/*
 * The two user actions for the change-email view model: cancel, or submit an address with its
 * code.
 */
package com.dalnevan.uae.ui.profile.changeemail.changeemail

import app.viewmodel.ViewIntent

sealed class ChangeEmailIntent : ViewIntent {
    object ChangeEmailCancel : ChangeEmailIntent()
    data class ChangeEmailAddress(val newEmailAddress: String, val verificationCode: String) :
        ChangeEmailIntent()
}
