package homescreen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.cardactions.HomeScreenActions
import app.cardactions.MobileBroadbandUiState
import app.contact.menu.DeviceInfoScreen
import app.ui.placeholder.SkeletonComponents

import com.dalnevan.uae.R
import com.dalnevan.uae.feature.devices.view.widget.MyDevicesWidgetUiState
import com.dalnevan.uae.feature.devices.view.widget.renderDeviceCard
import com.dalnevan.uae.uds.palePink
import com.dalnevan.uae.uds.menu.ContextMenu

/**
 * Cross-fades between the device card and a skeleton, keyed on isLoading. The skeleton shows the
 * failed title only when isFailed is set and no section name otherwise.
 */
@Composable
fun HomeDeviceSection(
    uiState: MobileBroadbandUiState,
    actions: HomeScreenActions?,
) = AnimatedContent(uiState.isLoading
    , label = "Home Device animation"
    , transitionSpec = {
        fadeIn().togetherWith(fadeOut())
    }
) { isShowingSkeleton ->
    if (!isShowingSkeleton) {
        DeviceInfoScreen.renderInfoCard(
            title = stringResource(id = R.string.s9_HomeScreen_MBBDeviceCard_Label_Title),
            banner = stringResource(id = R.string.s9_HomeScreen_MBBDeviceCard_Label_Subtitle),
            imageUrl = uiState.imageUrl,
            logoBg = if (uiState.imageUrl.isEmpty()) palePink else null,
            imei = uiState.imei,
            msisdn = uiState.number,
            menuItems = listOf(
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
            onAddressChanged = { actions?.showError(it) },
            onNicknameChanged = { actions?.onDeeplinkClicked(it) },
            onMenuItemSelected = {
                if (it == 1) {
                    actions?.onPayBillClicked()
                } else {
                    // Every menu id other than 1 reaches this branch, not just id 2.
                    actions?.onPlanExtraDetailsLoaded(uiState.deviceDetails)
                }
            }
        )
    } else SkeletonComponents.cardSkeleton(
        modifier = Modifier.wrapContentHeight(),
        sectionName = if (uiState.isFailed) stringResource(id = R.string.Generic_SkeletonLoadingFailed_Label_Title) else null,
        showIcon = true,
        onRetry = { actions?.onSwitchAccountClicked() }
    )
}

/**
 * Same loading and skeleton switch as the device section, but the location card takes no actions.
 */
@Composable
fun HomeLocationSection(
    uiState: MobileBroadbandUiState,
    actions: HomeScreenActions?,
) = AnimatedContent(uiState.isLoading
    , label = "Home Location animation"
    , transitionSpec = {
        fadeIn().togetherWith(fadeOut())
    }
) { isLoading ->
    if (!isLoading) {
    DeviceInfoScreen.renderLocationCard(
        title = stringResource(id = R.string.s9_HomeScreen_MBBLocationCard_Label_Title),
        banner = stringResource(id = R.string.s9_HomeScreen_MBBLocationCard_Label_Subtitle),
        latitude = uiState.lat,
        longitude = uiState.lng,
        locationName = uiState.locationName
    )
    } else {
        // Unlike the other two sections, this skeleton is drawn without an icon.
        SkeletonComponents.cardSkeleton(
            modifier = Modifier.wrapContentHeight(),
            sectionName = if (uiState.isFailed) stringResource(id = R.string.Generic_SkeletonLoadingFailed_Label_Title) else null,
            showIcon = false,
            onRetry = { actions?.onSwitchAccountClicked() }
        )
    }
}

@Composable
fun HomeMyDevicesSection(
    uiState: MyDevicesWidgetUiState,
    actions: HomeScreenActions?,
) {
    // The section renders nothing unless it is enabled in the state
    if (!uiState.isVisible) return
    // Because of the early return above, a hidden section never composes this animation or its
    // skeleton.
    AnimatedContent(
        targetState = uiState.isLoading,
        label = "Home My Devices animation",
        transitionSpec = {
            fadeIn().togetherWith(fadeOut())
        }
    ) {
        // it is uiState.isLoading, so false means the data is ready.
        if (!it) {
        renderDeviceCard(
            initialCategory = uiState.type,
            onCategoryChanged = { actions?.updateSubscriptionsByCategory(uiState.categories) },
            onCheckDataUsage = { actions?.onDataUsageClicked() }
        )
        } else {
            // The failed title here depends on isError, and retry goes to onSettingsClicked.
            SkeletonComponents.cardSkeleton(
                modifier = Modifier.wrapContentHeight(),
                sectionName = if (uiState.isError) stringResource(id = R.string.Generic_SkeletonLoadingFailed_Label_Title) else null,
                showIcon = true,
                onRetry = { actions?.onSettingsClicked() }
            )
        }
    }
}
