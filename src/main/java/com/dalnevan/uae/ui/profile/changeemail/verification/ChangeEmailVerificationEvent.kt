/*
 * Defines the two intents the verification screen sends: reset the status, or request another SMS.
 */
package com.dalnevan.uae.ui.profile.changeemail.verification

import app.viewmodel.ViewIntent

sealed class ChangeEmailVerificationEvent : ViewIntent {
    object ResetEvent : ChangeEmailVerificationEvent()
    object RequestSmsEvent : ChangeEmailVerificationEvent()
}
