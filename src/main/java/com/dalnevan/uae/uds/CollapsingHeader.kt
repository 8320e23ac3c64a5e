package com.dalnevan.uae.uds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.menu.ContextMenu
import dimens.roundToPx
import highlight.HighlightMode

/**
 * Collapsing header components.
 */
object CollapsingHeader {
    private class IconButtonContent(
        private val onClick: () -> Unit,
        private val iconRes: Int?,
        private val tinted: Boolean,
        private val tint: Color,
    ) {
        @Composable
        fun Content() {
            IconButton(onClick = onClick) {
                // A supplied icon is drawn in its own colours and ignores tint; only the fallback
                // drawable takes the tint.
                if (iconRes != null) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                } else {
                    // The fallback drawable depends on tinted, while the tint colour is applied to
                    // it either way.
                    val resId =
                        if (tinted) {
                            DrawableResInfo.TintedIcon
                        } else {
                            DrawableResInfo.DefaultIcon
                        }
                    Icon(
                        painter = painterResource(resId),
                        contentDescription = null,
                        tint = tint,
                    )
                }
            }
        }
    }

    private class MenuItemContent(
        private val items: List<ContextMenu.ContextMenuItem>,
        private val showTrailingSpace: Boolean,
        private val isCompact: Boolean,
        private val expanded: MutableState<Boolean>,
        private val selectedItem: ContextMenu.ContextMenuItem?,
        private val onItemSelected: ((ContextMenu.ContextMenuItem) -> Unit)?,
        private val style: TextStyle,
        private val tint: Color,
        private val rotation: androidx.compose.runtime.State<Float>,
        private val title: String?,
        private val subtitle: String?,
    ) {
        @Composable
        fun Content() {
            val density = LocalDensity.current
            // A non-empty item list shows a selector for the chosen item; an empty list shows the
            // title and subtitle instead.
            if (items.isNotEmpty()) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // This spacer and the one after the selector share the leftover width equally,
                    // which keeps the selector centred.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(
                        modifier =
                            Modifier.then(
                                if (items.size > 1) {
                                    Modifier.clickable { expanded.value = !expanded.value }
                                } else {
                                    Modifier
                                },
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // With no selected item, the row shows no label and only the chevron or
                        // spacer.
                        selectedItem?.let { selected ->
                            val label = selected.title ?: selected.titleRes?.let { stringResource(it) }.orEmpty()
                            Text(
                                text = label,
                                style = style.copy(color = tint),
                            )
                        }
                        if (items.size > 1) {
                            // The chevron turns with the rotation state and keeps its own colours.
                            Icon(
                                painter = painterResource(DrawableResInfo.Chevron),
                                contentDescription = "Dropdown",
                                modifier = Modifier.rotate(rotation.value),
                                tint = Color.Unspecified,
                            )
                        } else {
                            // This reserves width in place of the chevron, so a single label sits
                            // much as it would beside one.
                            Spacer(modifier = Modifier.width(24.dp))
                        }

                        if (items.isNotEmpty()) {
                            // Any dismissal request closes the menu. The 38 dp offset is converted
                            // to pixels with the current density because IntOffset is in pixels.
                            ContextMenu.instance.ContextMenu(
                                modifier = Modifier.wrapContentWidth(),
                                items = items,
                                expanded = expanded.value,
                                toggleOption = HighlightMode.HIGHLIGHT_BACKGROUND,
                                alignment = Alignment.TopCenter,
                                onItemSelected = { item ->
                                    onItemSelected?.invoke(item)
                                },
                                onExpandedChange = {
                                    expanded.value = false
                                },
                                position = IntOffset(x = 0, y = density.roundToPx(38.dp)),
                            )
                        }
                    }
                    // The extra 30 dp sits inside the right-hand gap, so the two weighted spacers
                    // split 30 dp less space. This moves the selector 15 dp to the left of centre.
                    if (showTrailingSpace && !isCompact) {
                        Spacer(modifier = Modifier.width(30.dp))
                    }
                    Spacer(modifier = Modifier.weight(1f))
                }
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Title and subtitle are each left out when null, so the column is empty if
                    // both are null.
                    title?.let {
                        Text(
                            text = it,
                            style = TextStyles.body12Regular().merge(TextStyle(color = tint)),
                        )
                    }
                    subtitle?.let {
                        Text(
                            text = it,
                            style = TextStyles.button14SemiBold().merge(TextStyle(color = tint)),
                        )
                    }
                }
            }
        }
    }

    private class ListTopBarContent(
        private val title: String,
        private val subtitle: String?,
        private val contentColor: Color,
        private val isScrollable: Boolean,
        private val isPinned: Boolean,
        private val navIconRes: Int?,
        private val onNavigate: () -> Unit,
        private val actions: @Composable () -> Unit,
        private val listState: LazyListState,
    ) {
        @Composable
        fun Content() {
            // The bar is always drawn on a transparent container, so whatever lies behind it shows
            // through.
            TopBar(
                title = title,
                subtitle = subtitle,
                contentColor = contentColor,
                containerColor = Color.Transparent,
                isScrollable = isScrollable,
                isPinned = isPinned,
                navIconRes = navIconRes,
                onNavigate = onNavigate,
                actions = actions,
                listState = listState,
            )
        }
    }

    private class TopBarSlotImpl(
        private val content: @Composable () -> Unit,
    ) {
        @Composable
        fun Content(scope: RowScope) {
            content()
        }
    }
}
