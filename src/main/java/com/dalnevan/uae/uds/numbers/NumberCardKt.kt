/*
 * Draws a card for one number, showing its name, the number with a type icon, an optional status
 * badge, an action button with a context menu, an optional "Primary" tag and an optional card
 * stacked behind it. numberCard composes numberCardMenu inside a SubcomposeLayout and measures the
 * card and the optional "Primary" badge. It then composes a background box at the card's measured
 * height, which holds clickableCard unless layout is SINGLE, and places the box, the card and the
 * badge at one origin, shifted down by half the badge height. The status in badge.first decides
 * the text colour, the action icon, which callback a tap fires and whether the context menu can
 * open. The only state is the remembered menu visibility flag in numberCardMenu.
 */
package com.dalnevan.uae.uds.numbers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import app.badge.BadgeType
import app.badge.InfoBadge

import com.dalnevan.uae.uds.RadioButton2 as BadgeComponents
import com.dalnevan.uae.uds.ActionButton as ButtonComponents
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.menu.ContextMenu

import app.solrivex.CardSpacing
import app.solrivex.SolriVex

import app.ui.styles.ButtonSize
import app.ui.styles.HighlightStyle as HighlightMode
import numbercard.NumberCardLayout
import numbercard.NumberStatus
import numbercard.NumberType


import com.dalnevan.uae.uds.BrandPrimary
import com.dalnevan.uae.uds.TextDisabled
import com.dalnevan.uae.uds.TextPrimary

/**
 * Draws an empty CardComponents.SolriVex with fixed 15.dp, 5.dp, Offset(65f, 65f) and CARD_8
 * arguments. The card stays clickable even when onClick is null, and then a tap does nothing
 * because of the safe call.
 */
@Composable
public fun clickableCard(modifier: Modifier, onClick: (() -> Unit)? = null) {
    CardComponents.SolriVex(
        modifier.clickable { onClick?.invoke() },
        15.dp,
        5.dp,
        Offset(65.0f, 65.0f),
        CardSpacing.CARD_8
    ) {}
}

/**
 * Lays the card out by hand because the background stack needs the card's measured height, which
 * exists only after numberCardMenu has been measured. Every option except layout is passed to
 * numberCardMenu unchanged.
 */
@Composable
public fun numberCard(
    modifier: Modifier,
    name: String,
    number: String,
    numberType: NumberType = NumberType.NORMAL,
    layout: NumberCardLayout = NumberCardLayout.SINGLE,
    badge: Pair<NumberStatus, String> = NumberStatus.NORMAL to "",
    isPrimary: Boolean = false,
    selected: Boolean = false,
    menuOptions: List<ContextMenu.ContextMenuItem> = emptyList(),
    onMenuClick: (() -> Unit)? = null,
    onItemSelected: ((Int) -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
    onCardClick: (() -> Unit)? = null
) {
    SubcomposeLayout { constraints ->
        val topNumber = subcompose("topNumber") {
            numberCardMenu(
                modifier,
                name,
                number,
                numberType,
                badge,
                isPrimary,
                selected,
                menuOptions,
                onMenuClick,
                onItemSelected,
                onActionClick,
                onCardClick
            )
        }
        // numberCardMenu emits the SolriVex first and, only when isPrimary is true, the "Primary"
        // badge second, so first() is always the card.
        val topNumberMeasurable = topNumber.first().measure(constraints)
        // The optional second node is the "Primary" badge overlapping the top edge of the card.
        val primaryBadgeMeasurable = topNumber.getOrNull(1)?.measure(constraints)
        // This is composed in a second pass because its height comes from the card's measurement.
        // When layout is SINGLE the Box stays empty but still takes that height.
        val stackMeasurable = subcompose("stack") {
            Box(modifier = modifier.height(topNumberMeasurable.height.toDp())) {
                if (layout != NumberCardLayout.SINGLE) {
                    clickableCard(modifier = Modifier.fillMaxSize())
                }
            }
        }.first().measure(constraints)
        // Shift everything down by half the badge height so the badge stays inside the layout bounds.
        val badgeOffset = if (primaryBadgeMeasurable != null) primaryBadgeMeasurable.height / 2 else 0
        // Picks the taller of the card and the stack as the content height. Because the stack Box
        // is given the card's height, the two normally match.
        val contentHeight = if (topNumberMeasurable.height >= stackMeasurable.height) {
            topNumberMeasurable.height
        } else {
            stackMeasurable.height
        }
        // Example: a 24 px badge gives badgeOffset 12, so a 100 px card yields a 112 px tall
        // layout with all nodes placed at y = 12. Placement order is drawing order: the stack goes
        // underneath, then the card, then the badge on top.
        layout(constraints.maxWidth, contentHeight + badgeOffset) {
            stackMeasurable.placeRelative(0, badgeOffset)
            topNumberMeasurable.placeRelative(0, badgeOffset)
            // The badge's own offset(16.dp, -8.dp) modifier is applied on top of this position.
            primaryBadgeMeasurable?.placeRelative(0, badgeOffset)
        }
    }
}

/**
 * Emits the card and then, as a separate root node, the optional "Primary" badge. numberCard
 * depends on this order to tell the two apart.
 */
@Composable
private fun numberCardMenu(
    modifier: Modifier,
    name: String,
    number: String,
    numberType: NumberType,
    badge: Pair<NumberStatus, String> = NumberStatus.NORMAL to "",
    isPrimary: Boolean = false,
    selected: Boolean = false,
    menuOptions: List<ContextMenu.ContextMenuItem>,
    onMenuClick: (() -> Unit)?,
    onItemSelected: ((Int) -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
    onCardClick: (() -> Unit)? = null
) {
    // Controls whether the context menu is shown. It is kept across recompositions of this
    // composable.
    var contextMenuState by remember { mutableStateOf(false) }
    var textColor = TextPrimary
    var actionIcon = R.drawable.ic_more
    // Every status other than NORMAL greys the text and swaps the menu icon for an arrow. This
    // matches the click handlers below, which send those statuses to onActionClick instead of
    // opening the menu.
    when (badge.first) {
        NumberStatus.NORMAL -> {
            textColor = TextPrimary
            actionIcon = R.drawable.ic_more
        }
        NumberStatus.DELIVERY_IN_PROGRESS -> {
            textColor = TextDisabled
            actionIcon = R.drawable.ic_arrow_right
        }
        NumberStatus.BLOCKED -> {
            textColor = TextDisabled
            actionIcon = R.drawable.ic_arrow_right
        }
        NumberStatus.CONTINUE_REGISTRATION -> {
            textColor = TextDisabled
            actionIcon = R.drawable.ic_arrow_right
        }
        NumberStatus.CONTINUE_ACTIVATION -> {
            textColor = TextDisabled
            actionIcon = R.drawable.ic_arrow_right
        }
    }
    CardComponents.SolriVex(
        modifier = modifier.clickable {
            if (badge.first == NumberStatus.NORMAL) {
                onCardClick?.invoke()
            } else {
                onActionClick?.invoke()
            }
        },
        solriVexType = CardSpacing.CARD_16
    ) {
        // Start padding is zero because the first row supplies its own leading space.
        Column(modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 12.dp, bottom = 14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A selected card shows the check icon plus 6.dp instead of the plain 16.dp
                // spacer, so the name moves right by the icon's width minus 10.dp.
                if (selected) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = "",
                        tint = BrandPrimary
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                } else {
                    Spacer(modifier = Modifier.width(16.dp))
                }
                Text(
                    text = name,
                    modifier = Modifier.weight(1.0f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.title16SemiBold().copy(color = textColor)
                )
                // Only a NORMAL status opens the context menu and reports onMenuClick. For other
                // statuses the button behaves like a tap on the card and calls onActionClick.
                ButtonComponents.IconButton(
                    text = "",
                    size = ButtonSize.ICON_SMALL,
                    startIcon = painterResource(actionIcon),
                    onClick = {
                        if (badge.first == NumberStatus.NORMAL) {
                            contextMenuState = true
                            onMenuClick?.invoke()
                        } else {
                            onActionClick?.invoke()
                        }
                    }
                )
                // An item click only forwards the item's id to onItemSelected, and
                // contextMenuState returns to false only through onDismissRequest. The 38.dp
                // offset is converted to whole pixels with the current density because IntOffset
                // is measured in pixels.
                ContextMenu.ContextMenu(
                    modifier = Modifier.requiredWidth(200.dp),
                    items = menuOptions,
                    visible = contextMenuState,
                    highlight = HighlightMode.HIGHLIGHT_TEXT,
                    onItemClicked = { onItemSelected?.invoke(it.id) },
                    onDismissRequest = { contextMenuState = false },
                    offset = IntOffset(0, with(LocalDensity.current) { 38.dp.roundToPx() })
                )
            }
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Because this when is used as an expression, it must cover every NumberType, so a
                // new type needs an icon here before the code compiles.
                val numberIcon = when (numberType) {
                    NumberType.NORMAL -> R.drawable.ic_sim
                    NumberType.MINOR -> R.drawable.ic_sim_minor
                    NumberType.BROADBAND -> R.drawable.ic_broadband
                    NumberType.BROADBAND_MINOR -> R.drawable.ic_broadband_minor
                }
                Icon(
                    painter = painterResource(numberIcon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = textColor
                )
                // The number takes the same status colour as the name and the type icon.
                Text(text = number, style = TextStyles.body14Regular.copy(color = textColor))
            }
            // badge.second is the label text. The 16.dp start padding lines each badge up with the
            // number row's horizontal padding. DELIVERY_IN_PROGRESS and CONTINUE_ACTIVATION share
            // the INFO style, BLOCKED uses ERROR and CONTINUE_REGISTRATION uses WARNING.
            when (badge.first) {
                NumberStatus.NORMAL -> {}
                NumberStatus.DELIVERY_IN_PROGRESS -> {
                    Box(modifier = Modifier.padding(start = 16.dp, top = 6.dp)) {
                        BadgeComponents.InfoBadge(BadgeType.INFO, badge.second)
                    }
                }
                NumberStatus.BLOCKED -> {
                    Box(modifier = Modifier.padding(start = 16.dp, top = 6.dp)) {
                        BadgeComponents.InfoBadge(BadgeType.ERROR, badge.second)
                    }
                }
                NumberStatus.CONTINUE_REGISTRATION -> {
                    Box(modifier = Modifier.padding(start = 16.dp, top = 6.dp)) {
                        BadgeComponents.InfoBadge(BadgeType.WARNING, badge.second)
                    }
                }
                NumberStatus.CONTINUE_ACTIVATION -> {
                    Box(modifier = Modifier.padding(start = 16.dp, top = 6.dp)) {
                        BadgeComponents.InfoBadge(BadgeType.INFO, badge.second)
                    }
                }
            }
        }
    }
    // This badge sits outside the card, so it becomes the second root node that numberCard
    // measures and places separately. Its offset shifts it 16.dp right and 8.dp up from the
    // position numberCard gives it.
    if (isPrimary) {
        Box(modifier = Modifier.offset(x = 16.dp, y = (-8).dp)) {
            BadgeComponents.InfoBadge(
                BadgeType.INFO,
                "Primary",
                false
            )
        }
    }
}
