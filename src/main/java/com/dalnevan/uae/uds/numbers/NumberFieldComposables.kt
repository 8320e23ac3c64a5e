/*
 * Composables for a list of numbers: a gradient button to add a number, and a compact number card
 * that can sit on top of one or two offset copies of itself. NumberCompactCard draws those back
 * cards first and NumberCardBody last, so the body lies on top. The body writes its measured
 * height into the shared boxHeight state, and the back cards read that state as their height. The
 * status pair picks the card's colour, click routing and badge, and a NORMAL status lets the
 * trailing button open a context menu that reports item ids to the caller.
 */
package com.dalnevan.uae.uds.numbers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.badge.BadgeType
import app.badge.InfoBadge
import app.compose.util.roundToPx
import app.compose.util.toDpFromInt
import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.CardComponents as ButtonComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ActionButton as CustomButton
import com.dalnevan.uae.uds.DrawableRes2
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.uds.menu.ContextMenu
import app.ui.styles.ButtonSize
import app.ui.styles.HighlightStyle as HighlightMode
import numbercard.NumberCardLayout
import numbercard.NumberStatus
import numbercard.NumberType
import modifiers.paddingTop

/**
 * Gradient card with an add icon and the given title. The click modifier is always enabled with no
 * label or role, so with a null onClick a tap is taken but does nothing.
 */
@Composable
fun AddNumberButton(
    modifier: Modifier,
    title: String,
    onClick: (() -> Unit)? = null
) {
    ButtonComponents.IconCard(
        color = Color.Transparent,
        radius = 20.dp,
        modifier = modifier.background(AppColors.whiteToPinkGradient()).clickable(
            true,
            null,
            null,
            onClick = { onClick?.invoke() }
        )

    ) {
        // Top alignment keeps the icon level with the first line of the title, which has no line
        // limit and may wrap.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(DrawableRes2.addNumberIcon),
                contentDescription = "Add number",
                tint = ColorPalette.lightYellow
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = title,
                style = TextStyles.button14SemiBold().copy(ColorPalette.lightYellow),
            )
        }
    }
}

/**
 * Extension on the aliased card components, so the back cards can call ShapedCard and TintedCard
 * through the receiver. boxHeight is remembered by default but can be passed in so a caller can
 * keep or share the measured height. The second value of status is the badge text shown for
 * non-NORMAL states.
 */
@Composable
fun ButtonComponents.NumberCompactCard(
    modifier: Modifier,
    name: String,
    number: String,
    numberType: NumberType = NumberType.NORMAL,
    cardLayout: NumberCardLayout = NumberCardLayout.SINGLE,
    status: Pair<NumberStatus, String> = NumberStatus.NORMAL to "",
    isPrimary: Boolean = false,
    boxHeight: MutableState<Dp> = remember { mutableStateOf(0.dp) },
    showLeadingIcon: Boolean = false,
    menuOptions: List<ContextMenu.ContextMenuItem> = emptyList(),
    onStatusClick: (() -> Unit)? = null,
    onMenuItemClick: ((Int) -> Unit)? = null,
    onAlternateClick: (() -> Unit)? = null,
    onNormalClick: (() -> Unit)? = null,
) {
    // Box draws its children in call order, so the back cards drawn in the when below end up
    // behind the body drawn after it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        when (cardLayout) {
            // SINGLE draws no back card, only the body.
            NumberCardLayout.SINGLE -> {
            }

            NumberCardLayout.TWO -> {
                // The top padding shifts this single back card 6dp down, so its lower edge shows
                // beneath the body. Its height comes from boxHeight and stays 0.dp until the body
                // has been measured.
                Box(
                    modifier = Modifier.paddingTop(top = 6.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The caller's modifier is used again here, so any size or padding it sets
                    // also applies to this back card.
                    ShapedCard(
                        modifier = modifier.height(boxHeight.value)
                            .background(AppColors.whiteToPinkGradient()),
                        color = Color.Transparent,
                        radius = 20.dp
                    ) {}
                }
            }

            NumberCardLayout.MORE -> {
                // MORE draws two back cards. This 12dp one is drawn first and so lies furthest
                // back, and the 6dp one below sits between it and the body.
                Box(
                    modifier = Modifier.paddingTop(top = 12.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    TintedCard(
                        modifier = modifier.height(boxHeight.value)
                            .background(AppColors.whiteToPinkGradient()),
                        color = Color.Transparent,
                        radius = 20.dp
                    ) {}
                }
                Box(
                    modifier = Modifier.paddingTop(top = 6.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    ShapedCard(
                        modifier = modifier.height(boxHeight.value)
                            .background(AppColors.whiteToPinkGradient()),
                        color = Color.Transparent,
                        radius = 20.dp
                    ) {}
                }
            }
        }
        // Drawn last so it is on top. It also fills boxHeight, which the back cards above read.
        NumberCardBody(
            modifier,
            name,
            number,
            numberType,
            status,
            isPrimary,
            boxHeight,
            showLeadingIcon,
            menuOptions,
            onStatusClick,
            onMenuItemClick,
            onAlternateClick,
            onNormalClick
        )
    }
}

/**
 * Front face of the card. Status and number type choose its icons and colour, its first measured
 * height goes out through boxHeight, and taps are routed by status.
 */
@Composable
private fun NumberCardBody(
    modifier: Modifier,
    name: String,
    number: String,
    numberType: NumberType,
    status: Pair<NumberStatus, String> = NumberStatus.NORMAL to "",
    isPrimary: Boolean = false,
    boxHeight: MutableState<Dp>,
    showLeadingIcon: Boolean = false,
    menuOptions: List<ContextMenu.ContextMenuItem>,
    onStatusClick: (() -> Unit)?,
    onMenuItemClick: ((Int) -> Unit)? = null,
    onAlternateClick: (() -> Unit)? = null,
    onNormalClick: (() -> Unit)? = null
) {
    // Whether the context menu is shown. Only the status button sets it, and only for a NORMAL
    // status; the menu's dismiss request clears it.
    var contextMenuState by remember { mutableStateOf(false) }
    val localDensity = LocalDensity.current

    // Only NORMAL counts as normal. Every other status, such as BLOCKED or CONTINUE_ACTIVATION,
    // gets the rose colour and the alert icon.
    val isNormal = status.first == NumberStatus.NORMAL
    val statusColor = if (isNormal) ColorPalette.teal else ColorPalette.rose
    val statusIcon = if (isNormal)
        DrawableRes2.normalStatusIcon
    else
        DrawableRes2.alertStatusIcon

    // Exhaustive over the four number types, so a new type needs an icon here before this
    // compiles.
    val numberIcon = when (numberType) {
        NumberType.NORMAL -> DrawableRes2.numberIcon
        NumberType.MINOR -> DrawableRes2.minorNumberIcon
        NumberType.BROADBAND -> DrawableRes2.broadbandNumberIcon
        NumberType.BROADBAND_MINOR -> DrawableRes2.broadbandMinorNumberIcon
    }

    // Tapping the card calls onNormalClick for a NORMAL status and onAlternateClick for any other
    // status. Either callback may be null, and then the tap does nothing.
    ButtonComponents.IconCard(
        modifier = modifier
            .background(AppColors.whiteToPinkGradient())
            .onGloballyPositioned { layoutCoordinates ->
                // Record the measured height once so the stacked cards behind can match it
                if (boxHeight.value == 0.dp) {
                    // Layout size is in pixels, so it is converted to Dp with the current density.
                    // For example, 150px at density 2.5 becomes 60.dp.
                    boxHeight.value = localDensity.toDpFromInt(layoutCoordinates.size.height)
                }
            }
            .clickable(
                true,
                null,
                null,
                onClick = {
                    if (status.first == NumberStatus.NORMAL) onNormalClick?.invoke()
                    else onAlternateClick?.invoke()
                }),
        color = Color.Transparent,
        radius = 20.dp
    ) {
        // There is no start padding because the leading spacer or leading icon in the row supplies
        // the left inset.
        Column(
            modifier = Modifier.padding(
                top = 10.dp,
                end = 12.dp,
                bottom = 10.dp,
            )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {

                // With no leading icon, a 16dp spacer takes its place. With the icon, the gap
                // after it is 6dp.
                if (showLeadingIcon) {
                    Icon(
                        painter = painterResource(DrawableRes2.primaryIcon),
                        contentDescription = "",
                        tint = ColorPalette.lightYellow
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                } else Spacer(modifier = Modifier.width(16.dp))

                Icon(
                    painter = painterResource(numberIcon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = statusColor
                )
                Spacer(modifier = Modifier.width(6.dp))

                // Weight 1 gives the name column the leftover width, so a long name ends in an
                // ellipsis on one line instead of pushing the badge and button out of the row.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = name,
                        style = TextStyles.body14SemiBold().copy(color = statusColor),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Text(
                        text = number,
                        style = TextStyles.caption11Regular().copy(color = statusColor)
                    )
                }

                // The badge shows only for primary numbers, with its icon button turned off.
                if (isPrimary) UdsComponents.InfoBadge(
                    "Primary",
                    BadgeType.INFO,
                    iconButtonEnabled = false
                )

                Spacer(modifier = Modifier.width(16.dp))

                // Icon-only button: the empty text leaves just the status icon.
                CustomButton.OutlinedButton(
                    text = "",
                    size = ButtonSize.ICON_SMALL,
                    startIcon = painterResource(statusIcon),
                ) {
                    // For NORMAL, the button opens the menu and then calls onStatusClick. For any
                    // other status it calls onAlternateClick, as a tap on the card does, and the
                    // menu stays closed.
                    if (status.first == NumberStatus.NORMAL) {
                        contextMenuState = true
                        onStatusClick?.invoke()
                    } else {
                        onAlternateClick?.invoke()
                    }
                }
            }

            // The offset moves the menu 38dp down, rounded to whole pixels with the current
            // density, which gives 114px at density 3. A chosen item reports only its id to
            // onMenuItemClick.
            ContextMenu.ContextMenu(
                modifier = Modifier.requiredWidth(200.dp),
                items = menuOptions,
                visible = contextMenuState,
                highlight = HighlightMode.HIGHLIGHT_TEXT,
                onItemClicked = { item ->
                    onMenuItemClick?.invoke(item.id)
                },
                onDismissRequest = { contextMenuState = false },
                offset = IntOffset(0, LocalDensity.current.roundToPx(38.dp))
            )

            // Non-NORMAL statuses add a badge under the name row showing status.second. NORMAL
            // adds nothing, so its text in the pair is never shown.
            when (status.first) {

                NumberStatus.NORMAL -> {
                }

                NumberStatus.DELIVERY_IN_PROGRESS -> {
                    // The 46dp start inset equals the 16dp spacer plus the 24dp number icon plus
                    // the 6dp gap. This lines the badge up under the name when there is no leading
                    // icon.
                    Box(
                        modifier = Modifier.padding(
                            start = 46.dp,
                            top = 4.dp
                        ), contentAlignment = Alignment.TopStart
                    ) {
                        UdsComponents.InfoBadge(
                            status.second, BadgeType.INFO
                        )
                    }
                }

                // BLOCKED uses the error badge type, CONTINUE_REGISTRATION uses the warning type,
                // and DELIVERY_IN_PROGRESS and CONTINUE_ACTIVATION use the info type.
                NumberStatus.BLOCKED -> {
                    Box(
                        modifier = Modifier.padding(
                            start = 46.dp,
                            top = 4.dp
                        ), contentAlignment = Alignment.TopStart
                    ) {
                        UdsComponents.InfoBadge(
                            status.second, BadgeType.ERROR
                        )
                    }
                }

                NumberStatus.CONTINUE_REGISTRATION -> {
                    Box(
                        modifier = Modifier.padding(
                            start = 46.dp,
                            top = 4.dp
                        ), contentAlignment = Alignment.TopStart
                    ) {
                        UdsComponents.InfoBadge(
                            status.second, BadgeType.WARNING
                        )
                    }
                }

                NumberStatus.CONTINUE_ACTIVATION -> {
                    Box(
                        modifier = Modifier.padding(
                            start = 46.dp,
                            top = 4.dp
                        ), contentAlignment = Alignment.TopStart
                    ) {
                        UdsComponents.InfoBadge(status.second, BadgeType.INFO)
                    }
                }
            }
        }
    }
}
