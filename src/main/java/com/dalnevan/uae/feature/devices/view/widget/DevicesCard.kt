/*
 * Draws the home-screen devices card: a white rounded surface holding an icon tile, a title with a
 * device count, an arrow button and a section that depends on the MyDevicesWidgetType state.
 * DevicesCard builds the shared frame and passes the type and the get-device callback to
 * DevicesCardContent. DevicesCardContent picks a banner, text or call-to-action for that state and
 * logs an analytics label when the state is shown. Taps on the arrow go to onClick, while taps on
 * any call-to-action log a click event first and then call onGetNewDevice. In the New state a
 * badge is also emitted after the card.
 */
package com.dalnevan.uae.feature.devices.view.widget

import app.badge.BadgeType as AlertLevel
import com.dalnevan.uae.designsystem.cloudWhite
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.uds.UdsComponents
import tokens.ButtonType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette
import com.dalnevan.uae.designsystem.PrimaryButton
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.util.AnalyticsTracker
import app.ui.styles.ButtonSize

/**
 * The function has no root layout of its own, so it emits up to two siblings into the caller's
 * layout: the card Box, and the badge Box for New only. Where the badge sits relative to the card
 * therefore depends on the calling parent. The modifier parameter is applied to the card Box only.
 */
@Composable
fun DevicesCard(
    modifier: Modifier = Modifier,
    type: MyDevicesWidgetType,
    onClick: () -> Unit,
    onGetNewDevice: () -> Unit
) {
    // Only the New state gets 8dp of top padding outside the surface; every other state gets none.
    val verticalMargin = if (type is MyDevicesWidgetType.New) 8.dp else 0.dp
    Box(
        modifier = modifier.padding(top = verticalMargin),
        contentAlignment = Alignment.TopStart
    ) {
        AppColors.surface(color = ColorPalette.white(), cornerRadius = 20.dp) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The inner tile spans the full card width behind the icon content supplied by
                // MyDevicesCard.
                AppColors.Card(
                    modifier = Modifier.fillMaxWidth(),
                    color = cloudWhite,
                    cornerRadius = 9.dp
                ) {
                    MyDevicesCard.iconContent()
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the text column whatever width remains after the 10dp
                    // spacer and the arrow button, so long text wraps instead of pushing the
                    // button out of the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.s9_HomeScreen_DevicesCard_My_devices_label),
                            style = AppTypography.semiBoldTextStyle16Tertiary()
                        )
                        Text(
                            text = if (type.count == 0) stringResource(R.string.s9_HomeScreen_DevicesCard_No_Devices_Label, type.count)
                            else pluralStringResource(R.plurals.s9_HomeScreen_DevicesCard_Devices_Label, type.count, type.count),
                            style = AppTypography.normalTextStyle12()
                        )
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // The label is empty, so only the arrow icon appears; taps go straight to
                    // onClick with no analytics event.
                    ActionButton.IconButton(
                        text = "",
                        onClick = onClick,
                        size = ButtonSize.ICON_SMALL,
                        endIcon = painterResource(R.drawable.ic_uds_arrow_right),
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                DevicesCardContent(
                    type = type,
                    onGetNewDevice = onGetNewDevice,
                )
            }
        }
    }
    // The badge is emitted after the card, so it comes later in the caller's layout; apart from
    // its 8dp start padding, nothing here positions it over the card.
    if (type is MyDevicesWidgetType.New) {
        Box(
            modifier = Modifier.padding(start = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            RadioButton2.Badge(
                type = ButtonType.IMPORTANT_SMALL,
                text = stringResource(R.string.s9_HomeScreen_DevicesCard_New_Badge),
            )
        }
    }
}

/**
 * Renders the section below the title row for the given state and records which label was shown.
 * The analytics values are read with context.getString because the effect blocks run as
 * coroutines, where the composable stringResource cannot be called.
 */
@Composable
private fun DevicesCardContent(
    type: MyDevicesWidgetType,
    onGetNewDevice: () -> Unit,
) {
    // Each branch records its label in an effect keyed by the state, so the event fires once per
    // time the card is shown in that state, not on every recomposition.
    val context = LocalContext.current
    when (type) {
        is MyDevicesWidgetType.Active -> {
            // Active adds no visible content and logs the same "No label" value as NoDevices, so
            // this event alone does not tell the two states apart.
            LaunchedEffect(type) { AnalyticsTracker.logEvent2("homescreen_devices_card_label", AnalyticsParam("status", "No label")) }
        }

        is MyDevicesWidgetType.NoDevices -> {
            LaunchedEffect(type) { AnalyticsTracker.logEvent2("homescreen_devices_card_label", AnalyticsParam("status", "No label")) }
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.BottomEnd
            ) {
                // The click handler logs the state's toString before calling onGetNewDevice, so
                // the event is recorded before anything the callback does.
                PrimaryButton(
                    text = stringResource(R.string.s9_HomeScreen_DevicesCard_Get_Devices_CTA),
                    buttonSize = ButtonSize.SMALL,
                    onClick = {
                        AnalyticsTracker.logEvent2("homescreen_devices_cta_clicked", AnalyticsParam("status", type.toString()))
                        onGetNewDevice()
                    }
                )
            }
        }

        is MyDevicesWidgetType.Delivering -> {
            // The logged status is the same resource text the banner shows, so the recorded value
            // follows the device language rather than being a fixed key.
            LaunchedEffect(type) { AnalyticsTracker.logEvent2("homescreen_devices_card_label", AnalyticsParam("status", context.getString(R.string.s9_HomeScreen_DevicesCard_Status_Delivering))) }
            // Banner levels follow the delivery states: INFO for Delivering here, then WARNING for
            // FinalisingDelivery and ERROR for DeliveryCancelled below.
            AppCheckbox.Banner(
                level = AlertLevel.INFO,
                text = stringResource(R.string.s9_HomeScreen_DevicesCard_Status_Delivering),
            )
        }

        is MyDevicesWidgetType.FinalisingDelivery -> {
            LaunchedEffect(type) { AnalyticsTracker.logEvent2("homescreen_devices_card_label", AnalyticsParam("status", context.getString(R.string.s9_HomeScreen_DevicesCard_Status_Finalise_Delivering))) }
            AppCheckbox.Banner(
                level = AlertLevel.WARNING,
                text = stringResource(R.string.s9_HomeScreen_DevicesCard_Status_Finalise_Delivering)
            )
        }

        is MyDevicesWidgetType.DeliveryCancelled -> {
            LaunchedEffect(type) { AnalyticsTracker.logEvent2("homescreen_devices_card_label", AnalyticsParam("status", context.getString(R.string.s9_HomeScreen_DevicesCard_Status_Delivery_Cancelled))) }
            AppCheckbox.Banner(
                level = AlertLevel.ERROR,
                text = stringResource(R.string.s9_HomeScreen_DevicesCard_Status_Delivery_Cancelled)
            )
        }

        is MyDevicesWidgetType.New -> {
            // New logs and displays the same string resource, so the recorded label matches the
            // text the user reads.
            LaunchedEffect(type) { AnalyticsTracker.logEvent2("homescreen_devices_card_label", AnalyticsParam("status", context.getString(R.string.s9_HomeScreen_DevicesCard_iphone_17_Badge))) }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                UdsComponents.PlainText(
                    text = stringResource(R.string.s9_HomeScreen_DevicesCard_iphone_17_Badge),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // showCta decides whether the New state offers the get-device button; without it
                // only the text and spacer are shown. The button keeps the same log-then-callback
                // order as in NoDevices.
                if (type.showCta) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.BottomEnd
                    ) {
                        PrimaryButton(
                            text = stringResource(R.string.s9_HomeScreen_DevicesCard_Get_Devices_CTA),
                            buttonSize = ButtonSize.SMALL,
                            onClick = {
                                AnalyticsTracker.logEvent2("homescreen_devices_cta_clicked", AnalyticsParam("status", type.toString()))
                                onGetNewDevice()
                            }
                        )
                    }
                }
            }
        }
    }
}
