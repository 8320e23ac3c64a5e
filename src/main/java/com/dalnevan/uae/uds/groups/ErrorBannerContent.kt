/*
 * Renders a card as one padded Compose column built from values fixed at construction. The column
 * stacks a title row with an outlined icon button, an optional info badge, two equal-width group
 * badges and an optional gradient action button. `Content` reads the properties on each
 * composition and hands the two click lambdas straight to the buttons. A null `badge` or
 * `actionLabel` drops that section along with the spacing that belongs to it.
 */
package com.dalnevan.uae.uds.groups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.badge.BadgeType
import app.badge.InfoBadge

import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.DrawableRes2

import app.ui.styles.ButtonSize

/**
 * Each group badge takes its own content lambda, and its flags and size values become the
 * `current` and `total` shown. `icon` is drawn only beside the action button, so it never appears
 * when `actionLabel` is null. `badge` pairs a badge type with its text.
 */
internal class ErrorBannerContent(
    val title: String,
    val icon: Painter?,
    val firstBadgeContent: @Composable BoxScope.() -> Unit,
    val firstBadgeFlags: Int,
    val firstBadgeSize: Int,
    val secondBadgeContent: @Composable BoxScope.() -> Unit,
    val secondBadgeFlags: Int,
    val secondBadgeSize: Int,
    val actionLabel: String?,
    val onActionClick: () -> Unit,
    val onOutlinedClick: () -> Unit,
    val badge: Pair<BadgeType, String>?
) {
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Giving the title column weight 1 lets the button be measured first, and the
                // title takes only the width left over.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = title,
                        style = AppTypography.heading16SemiBold,
                        color = ColorPalette.teal,
                    )
                }
                // The label is empty and the size is the small icon size, so this button relies on
                // its end icon alone.
                ActionButton.OutlinedButton(
                    text = "",
                    size = ButtonSize.ICON_SMALL,
                    endIcon = painterResource(id = DrawableRes2.cardActionIcon),
                    onClick = onOutlinedClick
                )
            }
            // requiredHeight keeps this gap at 16dp even if the parent's constraints are tighter.
            Spacer(modifier = Modifier.requiredHeight(16.dp))
            // Optional badge shown between the header and the two group badges
            badge?.let {
                // The pair's first value sets the badge type and its second value is the displayed
                // text.
                UdsComponents.InfoBadge(
                    badgeType = it.first,
                    text = it.second
                )
                // This spacer sits inside the let, so the extra 12dp gap exists only when the
                // badge is shown.
                Spacer(modifier = Modifier.requiredHeight(12.dp))
            }
            // spacedBy puts 5dp between the two weighted boxes, so each gets half of what remains;
            // a 300dp row gives 147.5dp per box.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(5.dp),
            ) {

                // The fixed 49dp height, together with fillMaxSize on the badge, keeps both group
                // badges the same size whatever their content.
                Box(
                    modifier = Modifier
                        .height(49.dp)
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The first badge uses the owner label and the first set of flags, size and
                    // content.
                    GroupBadge.Badge(
                        modifier = Modifier.fillMaxSize(),
                        title = stringResource(id = R.string.s9_HomeScreen_GroupsCard_Label_Owner),
                        current = firstBadgeFlags,
                        total = firstBadgeSize,
                        content = firstBadgeContent,
                    )
                }
                Box(
                    modifier = Modifier
                        .height(49.dp)
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The second badge uses the member label and the second set of values.
                    GroupBadge.Badge(
                        modifier = Modifier.fillMaxSize(),
                        title = stringResource(id = R.string.s9_HomeScreen_GroupsCard_Label_Member),
                        current = secondBadgeFlags,
                        total = secondBadgeSize,
                        content = secondBadgeContent,
                    )
                }
            }
            // When `actionLabel` is null, this whole row, its 16dp top padding, `icon` and
            // `onActionClick` all go unused.
            actionLabel?.let {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.End,
                ) {
                    // The End arrangement on the row pushes this button to the right edge.
                    ActionButton.GradientButton(
                        text = it,
                        size = ButtonSize.SMALL,
                        startIcon = icon,
                        onClick = onActionClick
                    )
                }
            }
        }
    }
}
