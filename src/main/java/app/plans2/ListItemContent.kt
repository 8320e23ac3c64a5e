/*
 * Draws a card-style list entry in Compose. It has a header row holding a title with optional
 * leading and trailing slots, an optional caption and a small arrow icon button. Below that come a
 * vertical stack of items, a row of equal-width cells, and an optional row of one or two action
 * buttons. All content and click callbacks come from the constructor, and `invoke` lays them out
 * top to bottom, so callers use an instance like a composable function. No state is kept between
 * compositions.
 */
package app.plans2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.TextStyles

import app.ui.styles.ButtonSize

/**
 * Each slot that is null or an empty list is simply skipped during layout. The one exception is
 * the 24dp gap above the cell row, which is always drawn.
 */
class ListItemContent(
    val items: List<@Composable () -> Unit>,
    val primaryText: String?,
    val secondaryText: String?,
    val iconOnClick: () -> Unit,
    val caption: String?,
    val leadingContent: @Composable (() -> Unit)?,
    val title: String,
    val trailingContent: @Composable (() -> Unit)?,
    val rowItems: List<@Composable () -> Unit>,
    val primaryIcon: Painter?,
    val primaryOnClick: () -> Unit,
    val primaryBadge: @Composable (() -> Unit)?,
    val secondaryIcon: Painter?,
    val secondaryOnClick: () -> Unit
) {

    /**
     * The `operator` modifier lets a caller write `content()` inside any composable scope.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // `weight(1f)` gives the title column all width left after the icon button, which
                // keeps that button pinned to the right edge.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        // The 4dp gap is emitted only together with the leading content, so a
                        // header without it starts flush with the title.
                        leadingContent?.let {
                            it()
                            Spacer(Modifier.requiredWidth(4.dp))
                        }
                        Text(
                            text = title,
                            color = ColorPalette.teal,
                            style = TextStyles.heading16SemiBold
                        )
                        trailingContent?.let {
                            Spacer(Modifier.requiredWidth(8.dp))
                            it()
                        }

                    }

                    caption?.let {
                        Text(
                            text = it,
                            color = ColorPalette.teal,
                            style = TextStyles.body12Regular()
                        )
                    }
                }
                // Icon-only button in the header row
                ActionButton.OutlinedButton(
                    text = "",
                    size = ButtonSize.ICON_SMALL,
                    endIcon = painterResource(R.drawable.ic_uds_arrow_right),
                    onClick = iconOnClick
                )
            }

            // The first item gets a 16dp gap from the header and each later item gets 8dp. For
            // example, three items get gaps of 16, 8 and 8.
            items.forEachIndexed { i, item ->
                Spacer(Modifier.requiredHeight(if (i == 0) 16.dp else 8.dp))
                item()
            }

            Spacer(Modifier.requiredHeight(24.dp))
            // `IntrinsicSize.Max` sizes the row to its tallest cell, and `fillMaxHeight` in each
            // Box stretches every cell to that height. `weight(1f)` splits the width equally after
            // the 12dp gaps, so three cells in a 300dp row get (300 − 24) / 3 = 92dp each.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                rowItems.forEach { item ->
                    Box(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        item()
                    }
                }
            }

            // Icons, badge and callbacks have no effect unless their matching text is non-null. If
            // both texts are null, this row and its 16dp top padding are omitted.
            if (primaryText != null || secondaryText != null) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    primaryText?.let {
                        ActionButton.OutlinedButton(
                            text = it,
                            size = ButtonSize.SMALL,
                            startIcon = primaryIcon,
                            onClick = primaryOnClick
                        )
                        // The badge is tied to the primary button and renders directly after it,
                        // only when `primaryText` is present.
                        primaryBadge?.invoke()
                    }
                    secondaryText?.let {
                        // This gap comes before the secondary button even when there is no primary
                        // button. Because the row is end-aligned, the gap then sits empty to the
                        // button's left.
                        Spacer(Modifier.width(16.dp))
                        ActionButton.GradientButton(
                            text = it,
                            size = ButtonSize.SMALL,
                            startIcon = secondaryIcon,
                            onClick = secondaryOnClick
                        )
                    }

                }
            }

        }
    }

}
