/*
 * Draws a profile screen as a vertical gradient column: a top bar, a status block chosen from the
 * account state, then a tab pager. ProfileScreen reads UserProfileUiState and asks
 * resolveBackgroundColor and resolveSecondaryColor for the gradient and app-bar colors, so the
 * colors and the status block shift together with the state. Every status action button goes back
 * through profileScreenListener.onStatusActionClick. The caller owns tab selection: it passes
 * selectedTab in and gets changes back through onTabSelected. The status block reads isBlocked,
 * while the color helpers read blockedState, so these are two separate inputs.
 */
package com.dalnevan.uae.ui.profile.myaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.profile.accountstatus.AccountInactiveScreen
import app.profile.accountstatus.AccountSuspendedScreen
import app.profile.accountstatus.ActiveText
import app.profile.accountstatus.AlmostThereText
import app.profile.accountstatus.BlockedContent
import app.profile.accountstatus.DeactivationContent
import app.profile.accountstatus.EmailNotVerifiedContent
import app.profile.accountstatus.FrozenAccountContent
import app.profile.accountstatus.GracePeriodContent
import app.profile.accountstatus.LostSimScreen
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppScaffold
import com.dalnevan.uae.designsystem.ColorPalette
import com.dalnevan.uae.designsystem.GradientBrushes
import com.dalnevan.uae.model.enums.AccountStatus2
import com.dalnevan.uae.model.enums.BlockingType
import com.dalnevan.uae.ui.profile.myaccount.pager.ProfileHorizontalTabPager

/**
 * Keeps no state of its own: everything shown comes from userProfileUiState and selectedTab, and
 * each user action becomes a callback, so the screen recomposes only when the caller passes new
 * values.
 */
@Composable
fun ProfileScreen(
    profileScreenListener: ProfileScreenListener,
    userProfileUiState: UserProfileUiState,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
    onBackPressed: () -> Unit

) {



    // The gradient runs from the state color to blushWhite. resolveBackgroundColor is called here
    // and again for the app bar, and it depends only on the state, so both calls give the same
    // color and the top bar blends into the gradient.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                GradientBrushes.multiStopBrush(
                    resolveBackgroundColor(userProfileUiState),
                    ColorPalette.blushWhite
                )
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top app bar
        AppScaffold(
            title = stringResource(R.string.s1_1_1_Profile_Navbar_Title),
            iconColor = resolveSecondaryColor(userProfileUiState).toArgb().toLong(),
            primaryBackground = resolveBackgroundColor(userProfileUiState).toArgb().toLong(),
            secondaryBackground = resolveSecondaryColor(userProfileUiState).toArgb().toLong(),
            showBackButton = true,
            onBackClick = { onBackPressed() }
        )

        // The 32dp horizontal padding applies only to the status block; the app bar and pager
        // outside this column keep full width.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // isBlocked takes priority over userIdStatus, so a blocked account whose status is
            // GRACE_PERIOD still shows BlockedContent, not the grace-period section.
            if(userProfileUiState.isBlocked){

                Spacer(modifier = Modifier.height(24.dp))
                BlockedContent(
                    onUpdateIdClicked = {
                        profileScreenListener.onStatusActionClick()
                    }
                )
                Spacer(modifier = Modifier.height(40.dp))
            }else{
                // Every branch puts the same 24dp spacer above its content and 40dp below it, so
                // the pager sits at a steady offset whatever the status.
                when(userProfileUiState.userIdStatus){
                    AccountStatus2.GRACE_PERIOD -> {
                        Spacer(modifier = Modifier.height(24.dp))
                        // Gets the whole UI state along with the action callback, presumably so it
                        // can show details of the grace period.
                        GracePeriodContent.GracePeriodSection(userProfileUiState,{
                            profileScreenListener.onStatusActionClick()
                        })
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                    AccountStatus2.SUSPENDED ->{
                        Spacer(modifier = Modifier.height(24.dp))
                        AccountSuspendedScreen.Content(userProfileUiState,
                            onUpdateIdClicked = {
                                profileScreenListener.onStatusActionClick()
                            }
                        )
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                    AccountStatus2.DEACTIVATION ->{
                        Spacer(modifier = Modifier.height(24.dp))
                        DeactivationContent(userProfileUiState,
                            onUpdateIdClicked = {
                                profileScreenListener.onStatusActionClick()
                            }
                        )
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                    AccountStatus2.INACTIVE -> {
                        Spacer(modifier = Modifier.height(24.dp))
                        // Unlike the suspended and frozen branches, this content gets only the
                        // callback and no UI state.
                        AccountInactiveScreen.Content(
                            onUpdateIdClicked = {
                                profileScreenListener.onStatusActionClick()
                        }
                        )
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                    // The only listed status whose content has no action callback.
                    AccountStatus2.ALMOST_THERE ->{
                        Spacer(modifier = Modifier.height(24.dp))
                        AlmostThereText()
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                    AccountStatus2.FROZEN ->{
                        Spacer(modifier = Modifier.height(24.dp))
                        FrozenAccountContent.FrozenSection(userProfileUiState,
                            onUpdateIdClicked = {
                                profileScreenListener.onStatusActionClick()
                            }
                        )
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                    // Inside Active, lost SIM is checked before email verification; for example
                    // isLostSim = true with isEmailVerified = false shows LostSimScreen, not the
                    // email prompt.
                    AccountStatus2.Active -> {
                        Spacer(modifier = Modifier.height(24.dp))
                        if(userProfileUiState.isLostSim){
                            // Gets the whole listener instead of a single lambda, so it can call
                            // any ProfileScreenListener method.
                            LostSimScreen.Content(
                                profileScreenListener
                            )
                        }else if (userProfileUiState.isEmailVerified) {
                            ActiveText()
                        } else {
                            EmailNotVerifiedContent.EmailNotVerifiedSection()
                        }
                        Spacer(modifier = Modifier.height(40.dp))

                    }
                    else -> {
                        // Any status not listed above shows ActiveText without checking
                        // isEmailVerified, unlike the Active branch.
                        Spacer(modifier = Modifier.height(24.dp))
                        ActiveText()
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                }
            }
        }

        // Tab pager
        ProfileHorizontalTabPager(
            profileScreenListener = profileScreenListener,
            userProfileUiState = userProfileUiState,
            selectedTab = selectedTab,
            onTabSelected = onTabSelected
        )

        // Bottom spacing after the pager, inside the gradient column.
        Spacer(modifier = Modifier.height(20.dp))


    }
}

/**
 * Returns the contrast color for the app-bar icon and secondary background. Each of the three
 * listed blocking types gives white before userIdStatus is read; otherwise DEACTIVATION, INACTIVE,
 * ALMOST_THERE and FROZEN give white and every other status gives slateBlue.
 */
private fun resolveSecondaryColor(userProfileUiState: UserProfileUiState): Color {
    // ── Blocking / restriction states: always white regardless of userIdStatus ──
    if (userProfileUiState.blockedState != null &&
        (userProfileUiState.blockedState == BlockingType.BLOCKED_A ||
         userProfileUiState.blockedState == BlockingType.BLOCKED_B ||
         userProfileUiState.blockedState == BlockingType.BLOCKED_TRA)) {
        return ColorPalette.white()
    }
    // Example: no blocking and SUSPENDED falls to the else branch and returns slateBlue, shown on
    // a blushPink background.
    return when (userProfileUiState.userIdStatus) {
        AccountStatus2.DEACTIVATION,
        AccountStatus2.INACTIVE,
        AccountStatus2.ALMOST_THERE,
        AccountStatus2.FROZEN ->{
            ColorPalette.white()

        }
        else -> {

            ColorPalette.slateBlue()

        }
    }
}
/**
 * Public, unlike resolveSecondaryColor, so code beyond this screen can use the same
 * status-to-color mapping. The blocking check runs first, so BLOCKED_TRA with status GRACE_PERIOD
 * returns steelGrey, not iceBlue.
 */
fun resolveBackgroundColor(userProfileUiState: UserProfileUiState): Color {
    // ── Blocking / restriction states: always steel grey, no matter the userIdStatus ──
    if (userProfileUiState.blockedState != null &&
        (userProfileUiState.blockedState == BlockingType.BLOCKED_A ||
         userProfileUiState.blockedState == BlockingType.BLOCKED_B ||
         userProfileUiState.blockedState == BlockingType.BLOCKED_TRA)) {
        return ColorPalette.steelGrey()
    }
    // Each listed status maps straight to one color; the last three share steelGrey with the
    // blocked case.
    return when (userProfileUiState.userIdStatus) {
        AccountStatus2.GRACE_PERIOD ->
            ColorPalette.iceBlue()
        AccountStatus2.SUSPENDED ->
            ColorPalette.blushPink()
        AccountStatus2.DEACTIVATION->
            ColorPalette.red()
        AccountStatus2.INACTIVE,
        AccountStatus2.ALMOST_THERE,
        AccountStatus2.FROZEN ->
            ColorPalette.steelGrey()
        else ->{
            // The else branch covers Active and every unlisted status, and it checks in the same
            // order as the Active branch of ProfileScreen: lost SIM, then email verified.
            if(userProfileUiState.isLostSim){
                ColorPalette.steelGrey()
            }
            else if (userProfileUiState.isEmailVerified) {
                // Read as a property, while the other palette colors here come from function
                // calls.
                ColorPalette.tealGreen
            } else {
                // An unverified email reuses the SUSPENDED pink.
                ColorPalette.blushPink()
            }
        }
    }
}
