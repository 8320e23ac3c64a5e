/*
 * Renders a white rounded device card: a tinted icon panel, a title with a device count, a small
 * icon-only action button, and a status area chosen by the widget type. renderDeviceCard lays out
 * the card and passes the type and the get-new-device callback to renderStatus. renderStatus picks
 * a badge, highlight text or button for each DevicesWidgetType case. The card's onClick is wired
 * only to the outlined action button, not to the card surface. For NewType, a small tag is also
 * stacked over the card's top-start corner inside the same Box.
 */
package com.dalnevan.uae.feature.devices.view.widget

import sizes.ButtonSize
import sizes.TextSize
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.badge.BadgeType
import app.badge.InfoBadge
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.CustomButton
import com.dalnevan.uae.uds.DrawableRes2
import com.dalnevan.uae.uds.StringResIds
import com.dalnevan.uae.uds.UdsComponents

/**
 * Draws the status section under the card header. DefaultType draws nothing. The three delivery
 * states each draw a badge with INFO, ERROR or WARNING styling. NewType and NoDevicesType can both
 * show the same small gradient button, bound to onGetNewDevice.
 */
@Composable
private fun renderStatus(type: DevicesWidgetType, onGetNewDevice: () -> Unit) {
    when (type) {
        is DevicesWidgetType.DefaultType -> {
        }

        is DevicesWidgetType.DeliveringType -> {
            UdsComponents.InfoBadge(
                label = stringResource(StringResIds.devices_delivering),
                badgetType = BadgeType.INFO,
                iconRes = DrawableRes2.ic_delivering_badge
            )
        }

        is DevicesWidgetType.DeliveryCancelledType -> {
            UdsComponents.InfoBadge(
                label = stringResource(StringResIds.devices_delivery_cancelled),
                badgetType = BadgeType.ERROR
            )
        }

        is DevicesWidgetType.FinalisingDeliveryType -> UdsComponents.InfoBadge(
            label = stringResource(StringResIds.devices_finalising_delivery),
            badgetType = BadgeType.WARNING
        )

        is DevicesWidgetType.NewType -> {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                UdsComponents.HighlightedText(stringResource(StringResIds.devices_new_highlight))
                // The button appears only when this NewType instance has showCta set; otherwise
                // only the highlight text is shown.
                if (type.showCta) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.BottomEnd
                    ) {
                        CustomButton.GradientButton(
                            text = stringResource(StringResIds.devices_get_new_device),
                            size = ButtonSize.SMALL,
                            leadingIcon = painterResource(DrawableRes2.ic_get_new_device),
                            onClick = onGetNewDevice
                        )
                    }
                }
            }
        }

        is DevicesWidgetType.NoDevicesType -> {
            // NoDevicesType shows only the button, with no text above it, aligned to the
            // bottom-end of a full-width box.
            Box(
                modifier = Modifier.Companion.fillMaxWidth(),
                contentAlignment = Alignment.Companion.BottomEnd
            ) {
                CustomButton.GradientButton(
                    text = stringResource(StringResIds.devices_get_new_device),
                    size = ButtonSize.SMALL,
                    leadingIcon = painterResource(DrawableRes2.ic_get_new_device),
                    onClick = onGetNewDevice
                )
            }
        }
    }
}

/**
 * The modifier parameter is applied to the card itself, after its top padding, not to the outer
 * Box. Callers' size or spacing modifiers therefore shape the card, while the Box wraps both the
 * card and the overlaid tag.
 */
@Composable
fun renderDeviceCard(
    modifier: Modifier = Modifier,
    type: DevicesWidgetType,
    onClick: () -> Unit,
    onGetNewDevice: () -> Unit
) {
    Box(
        modifier = Modifier.Companion,
        contentAlignment = Alignment.Companion.TopStart
    ) {
        // The 8.dp top padding leaves a strip above the card. The tag drawn later at the Box's
        // top-start therefore overlaps the card's top edge.
        CardComponents.ShapedCard(
            colors = ColorPalette.white,
            cornerRadius = 20.dp,
            modifier = modifier.padding(top = 8.dp)
        ) {
            Column(
                modifier = Modifier.Companion.padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Companion.Start
            ) {
                CardComponents.EmptyCard(
                    colors = ColorPalette.palePink,
                    radius = 9.dp,
                    modifier = Modifier.Companion.fillMaxWidth(),
                    content = MyDevicesWidgetComposables.iconContent()
                )

                Spacer(modifier = Modifier.Companion.height(8.dp))

                Row(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Companion.Top
                ) {
                    // weight(1f) gives this text column all the width left after the spacer and
                    // the action button. Long text then stays within the column instead of pushing
                    // the button out of the row.
                    Column(
                        modifier = Modifier.Companion.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(StringResIds.devices_card_title),
                            style = AppTypography.heading16SemiBold
                        )

                        // A count of zero uses its own string resource, with the count passed as a
                        // format argument. Any other count is prefixed to the suffix string: for
                        // example, count 3 gives "3 " followed by the suffix text.
                        val cardTitle =
                            if (type.count == 0)
                                stringResource(StringResIds.devices_count_empty, type.count)
                            else
                                "${type.count} " + stringResource(StringResIds.devices_count_suffix)

                        Text(
                            text = cardTitle,
                            style = AppTypography.body12Regular,

                            )
                    }
                    Spacer(Modifier.width(10.dp))
                    // This is an icon-only action with empty text. It is the only place where the
                    // card's onClick is invoked.
                    CustomButton.OutlinedButton(
                        text = "",
                        size = ButtonSize.ICON_SMALL,
                        leadingIcon = painterResource(DrawableRes2.ic_card_action),
                        onClick = { onClick() }
                    )
                }


                Spacer(Modifier.height(8.dp))
                // The status content comes after the header and spacer, so the card's height
                // varies by type. For DefaultType only the 8.dp spacer is added below the row.
                renderStatus(type, onGetNewDevice)
            }
        }
        // Label drawn over the top-start corner of the card for new devices
        if (type is DevicesWidgetType.NewType) {
            Box(
                modifier = Modifier.padding(start = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The tag is a string resource drawn at small text size. It is inset 8.dp from the
                // start edge, the same amount as the card's top inset.
                UdsComponents.PlainText(
                    stringResource(StringResIds.devices_new_tag),
                    size = TextSize.SMALL
                )
            }
        }
    }
}
