/*
 * Builds three home-screen cards, each fading between a skeleton placeholder and the loaded card
 * as its state changes. The device and location sections read the same MobileBroadbandUiState, key
 * their animation on its loading flag and share one retry call. The devices section reads
 * MyDevicesWidgetUiState and keys on loading or error. Every tap goes through the optional
 * HomeScreenActions listener, so with a null listener taps do nothing.
 */
package homescreen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.homepage.HomeScreenListener as HomeScreenActions
import app.cardactions.MobileBroadbandUiState
import app.contact.menu.DeviceInfoScreen
import app.ui.placeholder.SkeletonComponents

import com.dalnevan.uae.R
import com.dalnevan.uae.feature.devices.view.widget.MyDevicesWidgetUiState
import com.dalnevan.uae.feature.devices.view.widget.DevicesCard as renderDeviceCard
import com.dalnevan.uae.uds.palePink
import com.dalnevan.uae.uds.menu.ContextMenu

/**
 * Only the skeleton branch reads uiState.failed, so the failure label can appear only while
 * loading is true.
 */
@Composable
fun HomeDeviceSection(
    uiState: MobileBroadbandUiState,
    actions: HomeScreenActions?,
) = AnimatedContent(uiState.loading
    , label = "Home Device animation"
    , transitionSpec = {
        fadeIn().togetherWith(fadeOut())
    }
) { isShowingSkeleton ->
    if (!isShowingSkeleton) {
        // An empty imageUrl passes palePink as the colour, and any non-empty URL passes null. Menu
        // ids 1 and 2 are the values that onMenuItemSelected below compares against.
        DeviceInfoScreen.renderInfoCard(
            title = stringResource(id = R.string.s9_HomeScreen_MBBDeviceCard_Label_Title),
            subtitle = stringResource(id = R.string.s9_HomeScreen_MBBDeviceCard_Label_Subtitle),
            tagline = uiState.imageUrl,
            color = if (uiState.imageUrl.isEmpty()) palePink else null,
            imei = uiState.imei,
            number = uiState.number,
            menuList = listOf(
                ContextMenu.ContextMenuItem(
                    stringResource(id = R.string.s9_HomeScreen_MBBDeviceCard_Menu_Button_Help),
                    R.drawable.ic_uds_device_help,
                    id = 1
                ),
                ContextMenu.ContextMenuItem(
                    stringResource(id = R.string.s9_HomeScreen_MBBDeviceCard_Menu_Button_Specs),
                    R.drawable.ic_uds_device_specs,
                    id = 2
                ),
            ),
            onImeiCopy = { actions?.onCopyImeiClicked(it) },
            onNumberCopy = { actions?.onCopyNumberClicked(it) },
            onMenuItemSelected = {
                if (it == 1) {
                    // Id 1 is the help item.
                    actions?.onDeviceHelpClicked()
                } else {
                    // Every id other than 1 lands here, which covers the specs item with id 2.
                    // When deviceDetails is null, the tap is ignored.
                    uiState.deviceDetails?.let { actions?.onPlanExtraDetailsClicked(it) }
                }
            }
        )
    } else SkeletonComponents.cardSkeleton(
        modifier = Modifier.wrapContentHeight(),
        text = if (uiState.failed) stringResource(id = R.string.Generic_SkeletonLoadingFailed_Label_Title) else null,
        enabled = true,
        onClick = { actions?.onRetryMobileBroadband() }
    )
}

/**
 * Uses the same loading key, failure label rule and retry call as the device section, but shows
 * coordinates and a place name instead.
 */
@Composable
fun HomeLocationSection(
    uiState: MobileBroadbandUiState,
    actions: HomeScreenActions?,
) = AnimatedContent(uiState.loading
    , label = "Home Location animation"
    , transitionSpec = {
        fadeIn().togetherWith(fadeOut())
    }
) { isLoading ->
    if (!isLoading) {
    // Latitude, longitude and name come straight from the broadband state, with no checks on them
    // here.
    DeviceInfoScreen.renderLocationCard(
        title = stringResource(id = R.string.s9_HomeScreen_MBBLocationCard_Label_Title),
        subtitle = stringResource(id = R.string.s9_HomeScreen_MBBLocationCard_Label_Subtitle),
        latitude = uiState.lat,
        longitude = uiState.lng,
        locationName = uiState.locationName
    )
    } else {
        // This skeleton matches the device section's except that it passes enabled = false.
        SkeletonComponents.cardSkeleton(
            modifier = Modifier.wrapContentHeight(),
            text = if (uiState.failed) stringResource(id = R.string.Generic_SkeletonLoadingFailed_Label_Title) else null,
            enabled = false,
            onClick = { actions?.onRetryMobileBroadband() }
        )
    }
}

/**
 * Returns before composing anything when the section is disabled, so no animation or skeleton is
 * created.
 */
@Composable
fun HomeMyDevicesSection(
    uiState: MyDevicesWidgetUiState,
    actions: HomeScreenActions?,
) {
    // The section renders nothing unless it is enabled in the state
    if (!uiState.isEnabled) return
    // Because error is folded into the target state, an error shows the skeleton with failure text
    // rather than the card. Going from loading straight to error keeps the target true, so no fade
    // runs.
    AnimatedContent(
        targetState = uiState.loading || uiState.error,
        label = "Home My Devices animation",
        transitionSpec = {
            fadeIn().togetherWith(fadeOut())
        }
    ) {
        // it is uiState.loading or uiState.error, so false means the data is ready.
        if (!it) {
        // A tap on the card passes the current categories to the listener. The get-new-device
        // action calls onExploreClicked instead.
        renderDeviceCard(
            type = uiState.type,
            onClick = { actions?.onDevicesClicked(uiState.categories) },
            onGetNewDevice = { actions?.onExploreClicked() }
        )
        } else {
            // Retry here calls onRetrySubscriptions, not the broadband retry used by the two
            // sections above.
            SkeletonComponents.cardSkeleton(
                modifier = Modifier.wrapContentHeight(),
                text = if (uiState.error) stringResource(id = R.string.Generic_SkeletonLoadingFailed_Label_Title) else null,
                enabled = true,
                onClick = { actions?.onRetrySubscriptions() }
            )
        }
    }
}
