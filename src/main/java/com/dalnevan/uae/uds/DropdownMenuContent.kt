/*
 * Renders the selector part of a dropdown. When items exist, it draws a centred row with the
 * selected item's title, an arrow and a context menu; otherwise it draws one or two plain text
 * labels. The caller owns the expanded state and the arrow rotation. Tapping the row flips
 * expanded and dismissing the menu clears it. Picking an item only forwards it to onSelect, so
 * closing the menu or changing selected after a pick is up to the caller.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntOffset
import com.dalnevan.uae.uds.menu.ContextMenu
import com.dalnevan.uae.uds.menu.ContextMenu.ContextMenuItem
import app.compose.util.roundToPx
import app.ui.styles.HighlightStyle as HighlightMode
import com.dalnevan.uae.R

/**
 * Holds no state of its own; every value, including expanded, comes from the caller and is read
 * again on each recomposition.
 */
class DropdownMenuContent(
        private val items: List<ContextMenuItem>,
        private val hasDivider: Boolean,
        private val isCompact: Boolean,
        private val expanded: MutableState<Boolean>,
        private val selected: ContextMenuItem?,
        private val onSelect: ((ContextMenuItem) -> Unit)?,
        private val style: TextStyle,
        private val color: Color,
        private val arrowRotation: State<Float>,
        private val primaryText: String?,
        private val secondaryText: String?
    ) {
        @Composable
        fun invoke() {
            // An empty item list switches to the text-only layout, so no menu or arrow exists in
            // that case.
            if (items.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This spacer and the closing one both use weight(1f), so they split the free
                    // width equally and centre the selector in the full-width row.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(
                        // Only tappable when there is another item to switch to
                        modifier = Modifier
                            .then(if (items.size > 1) Modifier.clickable { toggleMenuState(expanded) } else Modifier),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Tries title first, then the string resource from titleRes, then an empty
                        // string; the Text below is skipped entirely when selected is null.
                        val text = selected?.title ?: selected?.titleRes?.let { stringResource(it) } ?: ""
                        selected?.let {
                            Text(
                                text = text,
                                style = style.copy(color = color)
                            )
                        }
                        // With a single item there is nothing to switch to, so the arrow becomes a
                        // fixed 24dp gap and the row is not clickable.
                        if (items.size > 1) {
                            Icon(
                                painter = painterResource(R.drawable.ic_dropdown),
                                contentDescription = "Dropdown",
                                modifier = Modifier.rotate(arrowRotation.value),
                                tint = Color.Unspecified
                            )
                        } else {
                            Spacer(modifier = Modifier.width(24.dp))
                        }
                        if (items.isNotEmpty()) {
                            // Visibility follows expanded directly; the menu is anchored at the
                            // top centre and pushed down by 38dp converted to pixels for the
                            // current density.
                            ContextMenu.ContextMenu(
                                modifier = Modifier.wrapContentWidth(),
                                items = items,
                                visible = expanded.value,
                                alignment = Alignment.TopCenter,
                                onItemClicked = { item -> invokeOnSelect(onSelect, item) },
                                onDismissRequest = { dismissMenu(expanded) },
                                highlight = HighlightMode.HIGHLIGHT_BACKGROUND,
                                offset = IntOffset(0, LocalDensity.current.roundToPx(38.dp))
                            )
                        }
                    }
                    // The extra 30dp shifts the centred selector left by half its width, 15dp:
                    // with 200dp free, each weighted spacer gets 85dp, leaving gaps of 85dp on the
                    // left and 115dp on the right.
                    if (hasDivider && !isCompact) {
                        Spacer(modifier = Modifier.width(30.dp))
                    }
                    Spacer(modifier = Modifier.weight(1f))
                }
            } else {
                // Both labels are optional, so with both null the column is empty; each takes the
                // given color merged over its own typography style.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    primaryText?.let {
                        Text(
                            text = it,
                            style = AppTypography.body12Regular.merge(TextStyle(color = color))
                        )
                    }
                    secondaryText?.let {
                        Text(
                            text = it,
                            style = AppTypography.button14SemiBold.merge(TextStyle(color = color))
                        )
                    }
                }
            }
        }

        companion object {
            /**
             * Called on each tap of the row; it opens a closed menu and closes an open one.
             */
            private fun toggleMenuState(expanded: MutableState<Boolean>) {
                expanded.value = !expanded.value
            }

            /**
             * With a null onSelect, picking an item does nothing, and expanded is left unchanged
             * either way.
             */
            private fun invokeOnSelect(onSelect: ((ContextMenuItem) -> Unit)?, item: ContextMenuItem) {
                onSelect?.invoke(item)
            }

            /**
             * Sets false rather than toggling, so a dismiss while already closed keeps the menu
             * closed.
             */
            private fun dismissMenu(expanded: MutableState<Boolean>) {
                expanded.value = false
            }
        }
    }
