/*
 * Renders three home-screen cards, each wrapped in AnimatedContent that cross-fades between a
 * skeleton placeholder and the loaded card whenever a boolean loading flag flips.
 * HomeDeviceContent and LocationContent read MbbCardsUiState, while MyDevicesContent reads
 * MyDevicesWidgetUiState and draws nothing while that widget is disabled. Card taps, menu picks
 * and retry buttons are forwarded to the optional HomeScreenListener, and a null listener turns
 * every callback into a no-op. Each card has its own private transition function, and all three
 * return the same simultaneous fade.
 */
package home.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.homepage.HomeScreenListener
import app.homepage.MbbCardsUiState
import app.loading.SkeletonLoaders
import com.dalnevan.uae.R
import com.dalnevan.uae.feature.devices.view.widget.DevicesCard
import com.dalnevan.uae.feature.devices.view.widget.MyDevicesWidgetUiState
import com.dalnevan.uae.designsystem.cloudWhite
import com.dalnevan.uae.uds.menu.MenuItem2
import evtaren.PaymentHandler

/**
 * Only uiState.isLoading picks the branch; hasError just adds text to the skeleton, so an error
 * with isLoading false still renders the device card rather than the failure message.
 */
@Composable
fun HomeDeviceContent(
    uiState: MbbCardsUiState,
    listener: HomeScreenListener?,
) {
    AnimatedContent(
        targetState = uiState.isLoading,
        transitionSpec = { homeDeviceTransition(this) },
        label = "Home Device animation"
    ) { isLoading ->
        when {
            isLoading -> {
                // Multi-toggle skeleton whose button asks the listener to reload through onRetry.
                SkeletonLoaders.showSkeletonToggle(
                    modifier = Modifier.wrapContentHeight(),
                    message = if (uiState.hasError) stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title) else null,
                    messageDuration = null,
                    isMultiToggle = true,
                    onButtonClick = { listener?.onRetry() }
                )
            }

            else -> {
                // Device fields fill the payment-methods card's slots: deviceName goes to
                // numberOfCards, deviceSubtitle to addCardLabel and deviceInfo to addCardIcon, and
                // isPrimaryCard gets cloudWhite only when deviceName is empty, null otherwise.
                // Menu picks go to onDeviceHelp and trailing taps to onDeviceSpecs, each with the
                // title. In onAddCardClick, index 1 calls onDeviceEdit, while any other index,
                // such as 0 or 2, calls onDeviceSelected with uiState.selectedIndex instead of the
                // tapped index.
                PaymentHandler.showPaymentMethodsCard(
                    billingInfo = null,
                    headerLabel = stringResource(R.string.s9_HomeScreen_MBBDeviceCard_Label_Title),
                    cardName = stringResource(R.string.s9_HomeScreen_MBBDeviceCard_Label_Subtitle),
                    numberOfCards = uiState.deviceName,
                    isPrimaryCard = if(uiState.deviceName.isEmpty()) cloudWhite else null,
                    addCardLabel = uiState.deviceSubtitle,
                    addCardIcon = uiState.deviceInfo,

                    menuOptions = listOf(
                        MenuItem2.Item(
                            label = stringResource(R.string.s9_HomeScreen_MBBDeviceCard_Menu_Button_Help),
                            icon = R.drawable.ic_uds_device_help,
                            id = 1
                        ),
                        MenuItem2.Item(
                            label = stringResource(R.string.s9_HomeScreen_MBBDeviceCard_Menu_Button_Specs),
                            icon = R.drawable.ic_uds_device_specs,
                            id = 2
                        )
                    ),
                    onItemMenuClick = { title -> listener?.onDeviceHelp(title) },
                    onItemTrailingClick = { title -> listener?.onDeviceSpecs(title) },
                    onAddCardClick = { index ->
                        if (index == 1)
                            listener?.onDeviceEdit()
                        else
                            listener?.onDeviceSelected(uiState.selectedIndex)
                    }
                )
            }
        }
    }
}

/**
 * The scope is not used; the incoming content fades in while the outgoing content fades out at the
 * same time, both with default animation specs.
 */
private fun homeDeviceTransition(scope: AnimatedContentTransitionScope<Boolean>): ContentTransform {
    return fadeIn() togetherWith fadeOut()
}

/**
 * Location card keyed on isLoading in the same way as the device card, but with a single-toggle
 * skeleton whose retry also calls onRetry.
 */
@Composable
fun LocationContent(
    uiState: MbbCardsUiState,
    listener: HomeScreenListener?,
) {
    AnimatedContent(
        targetState = uiState.isLoading,
        transitionSpec = { locationTransition(this) },
        label = "Home Location animation"
    ) { isLoading ->
        when {
            isLoading -> {
                SkeletonLoaders.showSkeletonToggle(
                    modifier = Modifier.wrapContentHeight(),
                    message = if (uiState.hasError) stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title) else null,
                    messageDuration = null,
                    isMultiToggle = false,
                    onButtonClick = { listener?.onRetry() }
                )
            }

            else -> {
                // Location name, city and detail fill subtitle, locationInfo and addressInfo, and
                // onLocationClick is null, so no tap handler is supplied for this card.
                PaymentHandler.showLocationCard(
                    billingInfo = null,
                    headerLabel = stringResource(R.string.s9_HomeScreen_MBBLocationCard_Label_Title),
                    title = stringResource(R.string.s9_HomeScreen_MBBLocationCard_Label_Subtitle),
                    subtitle = uiState.locationName,
                    locationInfo = uiState.locationCity,
                    addressInfo = uiState.locationDetail,
                    onLocationClick = null
                )
            }
        }
    }
}

/**
 * Returns the same fade as homeDeviceTransition; because each card has its own function, changing
 * this one leaves the other cards' animations alone.
 */
private fun locationTransition(scope: AnimatedContentTransitionScope<Boolean>): ContentTransform {
    return fadeIn() togetherWith fadeOut()
}

@Composable
fun MyDevicesContent(
    uiState: MyDevicesWidgetUiState,
    listener: HomeScreenListener?,
) {
    // Returns before composing anything, so a disabled widget takes no space and runs no
    // animation.
    if (!uiState.isEnabled) return

    // The animation is keyed on uiState.loading or uiState.error. The lambda parameter receives
    // that value, so the skeleton branch shows while loading or failed and DevicesCard otherwise.
    AnimatedContent(
        targetState = uiState.loading || uiState.error,
        transitionSpec = { myDevicesTransition(this) },
        label = "Home My Devices animation"
    ) { isLoading ->
        when {
            // Retry here calls onMyDevicesRetry rather than onRetry, so this widget reloads
            // through its own listener path.
            isLoading -> {
                // The failure message appears only while uiState.error is true; otherwise the
                // skeleton shows without text.
                SkeletonLoaders.showSkeletonToggle(
                    modifier = Modifier.wrapContentHeight(),
                    message = if (uiState.error) stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title) else null,
                    messageDuration = null,
                    isMultiToggle = true,
                    onButtonClick = { listener?.onMyDevicesRetry() }
                )
            }

            else -> {
                // Item and footer taps both call onMyDevicesSelected with uiState.categories, so
                // either tap leads to the same action; onError is passed as null.
                DevicesCard(
                    onError = null,
                    deviceDto = uiState.type,
                    onItemClick = { listener?.onMyDevicesSelected(uiState.categories) },
                    onFooterClick = { listener?.onMyDevicesSelected(uiState.categories) }
                )
            }
        }
    }
}

/**
 * Same simultaneous fade-in and fade-out as the other two cards, with the scope unused.
 */
private fun myDevicesTransition(scope: AnimatedContentTransitionScope<Boolean>): ContentTransform {
    return fadeIn() togetherWith fadeOut()
}
