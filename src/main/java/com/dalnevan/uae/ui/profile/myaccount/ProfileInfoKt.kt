/*
 * Shows a full-width info banner whose title, subtitle and call-to-action text are looked up from
 * string resource ids in UserProfileUiState; tapping the call-to-action calls
 * ProfileScreenListener.onInfoAction through a private helper.
 */
package com.dalnevan.uae.ui.profile.myaccount

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.styles.AlertType
import com.dalnevan.uae.designsystem.AlertBanner

@Composable
fun ProfileInfo(profileScreenListener: ProfileScreenListener, userProfileUiState: UserProfileUiState) {
    // commCardTitle, commCardDesc and commCardCta are passed to stringResource, so they must hold
    // valid string resource ids rather than display text.
    AlertBanner.Banner(
        alertType = AlertType.INFO,
        title = stringResource(userProfileUiState.commCardTitle),
        subtitle = stringResource(userProfileUiState.commCardDesc),
        showIcon = true,
        modifier = Modifier.Companion.fillMaxWidth(),
        trailingCtaText = stringResource(userProfileUiState.commCardCta),
        onTrailingCtaClick = {
            onInfoActionClick(profileScreenListener)
        }
    )
}

private fun onInfoActionClick(profileScreenListener: ProfileScreenListener) {
    profileScreenListener.onInfoAction()
}
