/*
 * Draws a dropdown made of a header card and a list of item cards. The header shows the selected
 * item's value, or the label when nothing is selected, with an arrow that rotates as the menu
 * opens. Tapping the outer card toggles the expanded flag, and that flag drives both the arrow
 * rotation and whether the items are composed. Tapping an item first highlights it, then a
 * coroutine waits 150 ms, reports the item through onItemSelected and collapses the menu.
 */
package com.dalnevan.uae.uds

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.dalnevan.uae.uds.CardComponents as Cards

/**
 * The caller's modifier is chained after the built-in width, shadow, animation and click
 * modifiers. The alignment only changes the layout when it equals Center or CenterStart.
 */
@Composable
fun ExpandableMenu(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    items: List<DropDownMenuItem>,
    label: String = "",
    selected: DropDownMenuItem? = null,
    onItemSelected: (DropDownMenuItem) -> Unit
) {
    // The scope belongs to this composition, so a pending delayed selection is cancelled if the
    // menu leaves the screen.
    val scope = rememberCoroutineScope()
    // The menu starts collapsed and keeps its open state across recompositions. It is not reset
    // when items or selected change.
    var isExpanded by remember { mutableStateOf(false) }

    // The arrow turns 0° when collapsed and 180° when expanded, using the default animation spec.
    val rotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f
    )

    val dropdownItemPadding = PaddingValues(
        vertical = 9.dp
    )

    // animateContentSize animates the height change when items appear or disappear. Its 150 ms
    // matches the delay before an item selection collapses the menu.
    Cards.EmptyCard(
        modifier = Modifier
            .widthIn(min = 327.dp)
            .normalInnerShadow(9.dp)
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 150,
                    easing = LinearOutSlowInEasing
                )
            )
            .clickable(onClick = { isExpanded = !isExpanded })
            .then(modifier),
        radius = 9.dp,
        color = Color.Transparent
    ) {
        Column(
            modifier = Modifier.padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header card with inner shadow: color, corner radius, shadow color, shadow alpha, then shadow dimensions.
            Cards.BaseCard(
                Color.Transparent,
                6.dp,
                Color(148, 35, 35),
                0.6f,
                4.dp,
                0.dp,
                2.dp,
                0.dp,
                0.dp,
                Modifier.background(brush = AppColors.yellowResGradient()).fillMaxWidth(),
            ) {
                // A selected item without an icon is handled like having no selection, which shows
                // no icon.
                val currentIcon = selected?.icon
                Box(contentAlignment = Alignment.TopStart) {
                    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.align(alignment)) {
                        // The icon is drawn only when alignment is exactly CenterStart. With an
                        // icon the text starts 8 + 20 + 8 = 36 dp in; without one it starts 16 dp
                        // in. Any other alignment gets no leading space at all.
                        if (currentIcon != null && alignment == Alignment.CenterStart) {
                            Spacer(Modifier.width(8.dp))
                            Image(
                                modifier = Modifier.size(20.dp),
                                painter = painterResource(currentIcon),
                                contentDescription = "",
                                colorFilter = ColorFilter.tint(Color.White),
                            )
                            Spacer(Modifier.width(8.dp))
                        } else if (alignment == Alignment.CenterStart ) {
                            Spacer(Modifier.width(16.dp))
                        }

                        // With Center alignment, 52 dp on both sides keeps the text centred and
                        // clear of the arrow. Otherwise only a 48 dp end inset reserves room for
                        // the arrow. Long text is cut to one line with an ellipsis.
                        Text(
                            modifier = Modifier.padding (
                                if (alignment == Alignment.Center) {
                                    PaddingValues(
                                        horizontal = 52.dp,
                                        vertical = 9.dp,
                                    )
                                } else {
                                    PaddingValues(
                                        start = 0.dp,
                                        end = 48.dp,
                                        top = 9.dp,
                                        bottom = 9.dp,
                                    )
                                }
                            ),
                            style = TextStyles.button14SemiBold.copy(color = ColorPalette.white),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            text = selected?.value ?: label,
                        )
                    }
                    // The arrow sits on top of the row at the box's CenterEnd, whatever alignment
                    // the row uses.
                    Image(
                        modifier = Modifier.align(Alignment.CenterEnd).rotate(rotation),
                        painter = painterResource(DrawableRes2.expandIcon),
                        contentDescription = ""
                    )
                }
            }
            // Items exist in the composition only while expanded. Collapsing discards each item's
            // remembered click flag, so the next opening shows no highlight.
            if (isExpanded) {
                Spacer(modifier = Modifier.requiredHeight(4.dp))
                items.forEach { item ->
                    val menuItemIsClicked = remember { mutableStateOf(false) }
                    // Together with the spacer above, this gives 8 dp before the first item and 4
                    // dp between the others.
                    Spacer(modifier = Modifier.requiredHeight(4.dp))
                    Cards.EmptyCard(
                        radius = 6.dp,
                        color = if (menuItemIsClicked.value) ColorPalette.lightYellow else Color.Transparent,
                        modifier = Modifier.fillMaxWidth()
                            .border(1.dp, color = ColorPalette.seaFoam, shape = RoundedCornerShape(6.dp))
                            .clickable {
                                // The flag is set before the delay so the lightYellow highlight
                                // shows for the 150 ms before selection.
                                menuItemIsClicked.value = true
                                scope.launch {
                                    delay(150)
                                    // The callback runs before the collapse. Setting isExpanded to
                                    // false then removes the item cards and their click state.
                                    onItemSelected(item)
                                    // Close the Dropdown menu immediately after selecting an item.
                                    isExpanded = false
                                }
                            },
                    ) {
                        // The same padding object is shared by all items. The state object itself
                        // is passed, so the content reads the same click flag the card colour
                        // uses.
                        DropdownItemContent(
                            alignment = alignment,
                            item = item,
                            state = menuItemIsClicked,
                            padding = dropdownItemPadding
                        )
                    }
                }
            }
        }
    }
}
