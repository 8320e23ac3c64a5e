package com.dalnevan.uae.ui.profile.password

import app.viewmodel.ViewIntent

/**
 * Dispatched through proceed and handled in handleIntent; Reset returns both request
 * states to Idle.
 */
internal sealed class ChangePasswordIntent : ViewIntent {
    object Reset : ChangePasswordIntent()
    data class VerifyPassword(val password: String)
        : ChangePasswordIntent()
    data class ChangePassword(val newPassword: String)
        : ChangePasswordIntent()
}
