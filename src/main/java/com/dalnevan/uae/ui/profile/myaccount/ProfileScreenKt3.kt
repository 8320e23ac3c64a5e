/*
 * Draws the profile screen as one vertically scrolling column of full-width buttons with 12dp
 * gaps, followed by the ProfileInfo banner after a 32dp gap. Each button's click goes through a
 * private helper to one ProfileScreenListener method, so the composable keeps no state of its own.
 * The scroll position lives in the caller's ScrollState, and the content comes from
 * UserProfileUiState. Two flags change the layout: isLostSim swaps the My Numbers arrow for a
 * badge, and showCancelTerminationOption shows a red Cancel Termination button in place of Sign
 * Out.
 */
package com.dalnevan.uae.ui.profile.myaccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tokens.ButtonType as AlertPriority
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette
import com.dalnevan.uae.designsystem.PrimaryButton

@Composable
fun ProfileScreen(
    profileScreenListener: ProfileScreenListener,
    userProfileUiState: UserProfileUiState,
    scrollState: ScrollState,
) {
    // background comes before verticalScroll, so it fills the visible area. padding comes after
    // verticalScroll, so the insets sit inside the scrolled content and move with it.
    Column(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .wrapContentHeight()
            .background(ColorPalette.blushWhite)
            .verticalScroll(scrollState)
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrimaryButton.Button(
            text = stringResource(R.string.s1_1_1_Profile_Button_ChangePasswordEmail),
            modifier = Modifier.Companion.fillMaxWidth(),
            icon = painterResource(R.drawable.ic_uds_change_plan),
            trailingIcon = {
                Image(painter = painterResource(R.drawable.ic_uds_disclosure_indicator_red), contentDescription = "")
            },
            onClick = {
                onChangePasswordClick(profileScreenListener)
            }
        )
        Spacer(
            modifier = Modifier.Companion.height(12.dp),
        )
        // When isLostSim is true, the trailing slot shows an IMPORTANT badge with "!" instead of
        // the red arrow, which marks this row. When it is false, the row looks like the other
        // buttons.
        PrimaryButton.Button(
            text = stringResource(R.string.s1_1_1_Profile_Button_MyNumbers),
            modifier = Modifier.Companion.fillMaxWidth(),
            icon = painterResource(R.drawable.ic_profile_my_numbers),
            trailingIcon = {
                if (userProfileUiState.isLostSim) AppCheckbox.Badge(priority = AlertPriority.IMPORTANT, text = "!")
                else Image(painter = painterResource(R.drawable.ic_uds_disclosure_indicator_red), contentDescription = "")
            },
            onClick = {
                onMyNumbersClick(profileScreenListener)
            }
        )
        Spacer(
            modifier = Modifier.Companion.height(12.dp),
        )
        PrimaryButton.Button(
            text = stringResource(R.string.s1_1_1_Profile_Button_VATForm),
            modifier = Modifier.Companion.fillMaxWidth(),
            icon = painterResource(R.drawable.ic_profile_vat),
            trailingIcon = {
                Image(painter = painterResource(R.drawable.ic_uds_disclosure_indicator_red), contentDescription = "")
            },
            onClick = {
                onVatFormClick(profileScreenListener)
            }
        )
        Spacer(
            modifier = Modifier.Companion.height(12.dp),
        )
        // Only one of Cancel Termination or Sign Out is composed, so while
        // showCancelTerminationOption is true this screen offers no sign-out button.
        if (userProfileUiState.showCancelTerminationOption) {
            // The text style is a copy of semiBoldTextStyle16Secondary with only the colour
            // changed to red, so size and weight match the Sign Out button.
            PrimaryButton.Button(
                text = stringResource(R.string.s1_1_1_Profile_UserCard_Button_CancelTermination),
                modifier = Modifier.Companion.fillMaxWidth(),
                textStyle = AppTypography.semiBoldTextStyle16Secondary.copy(color = ColorPalette.red),
                icon = painterResource(R.drawable.ic_profile_termination),
                trailingIcon = {
                    Image(painter = painterResource(R.drawable.ic_uds_disclosure_indicator_red), contentDescription = "")
                },
                onClick = {
                    onCancelTerminationClick(profileScreenListener)
                }
            )
        } else {
            // Sign Out uses semiBoldTextStyle16Secondary unchanged, so it keeps that style's own
            // colour.
            PrimaryButton.Button(
                text = stringResource(R.string.s1_1_1_Profile_SignOut_Title),
                modifier = Modifier.Companion.fillMaxWidth(),
                icon = painterResource(R.drawable.ic_signout_nav),
                trailingIcon = {
                    Image(painter = painterResource(R.drawable.ic_uds_disclosure_indicator_red), contentDescription = "")
                },
                textStyle = AppTypography.semiBoldTextStyle16Secondary,
                onClick = {
                    onSignOutClick(profileScreenListener)
                }
            )
        }
        // This 32dp gap sets the info banner apart from the buttons above, where the gaps are
        // 12dp.
        Spacer(
            modifier = Modifier.Companion.height(32.dp),
        )
        ProfileInfo(profileScreenListener, userProfileUiState)
    }
}

/**
 * Each of these helpers only forwards the click to one listener method.
 */
private fun onChangePasswordClick(profileScreenListener: ProfileScreenListener) {
    profileScreenListener.onChangePassword()
}

private fun onMyNumbersClick(profileScreenListener: ProfileScreenListener) {
    profileScreenListener.onMyNumbers()
}

private fun onVatFormClick(profileScreenListener: ProfileScreenListener) {
    profileScreenListener.onVatForm()
}

/**
 * onCancelTermination can only be reached while showCancelTerminationOption is true, because its
 * button is not composed otherwise.
 */
private fun onCancelTerminationClick(profileScreenListener: ProfileScreenListener) {
    profileScreenListener.onCancelTermination()
}

private fun onSignOutClick(profileScreenListener: ProfileScreenListener) {
    profileScreenListener.onSignOut()
}
