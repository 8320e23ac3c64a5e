/*
 * Renders a scrollable list of context-menu entries, each drawn as a white card with a 12 dp
 * radius, an optional tinted icon and a title. MenuList opens a LazyColumn and hands its scope to
 * buildItems, which emits one card per entry in list order. Each card keeps its own remembered
 * pressed flag, which is passed to the card's pointer handler. The background, text style and icon
 * tint are then picked from that flag, the entry's isSensitiveAction and the highlight mode.
 */
package com.dalnevan.uae.uds.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles
import app.ui.styles.HighlightStyle as HighlightMode
import com.dalnevan.uae.uds.menu.ContextMenu.ContextMenuItem

/**
 * Holds the entries and callbacks as private vals set at construction and never reassigned, so
 * showing a different list needs a new instance.
 */
internal class MenuListContent(
    private val items: List<ContextMenuItem>,
    private val onItemClicked: (ContextMenuItem) -> Unit,
    private val onDismissRequest: () -> Unit,
    private val highlightMode: HighlightMode,
) {
    @Composable
    fun MenuList() {
        // The 8 dp content padding goes around the list as a whole, not around each card.
        LazyColumn(
            contentPadding = PaddingValues(8.dp)
        ) {
            buildItems(
                list = items,
                onItemClicked = onItemClicked,
                onDismissRequest = onDismissRequest,
                highlightMode = highlightMode,
                scope = this
            )
        }
    }

    /**
     * Adds one lazy item per entry to the given scope. Taking the scope as a parameter lets
     * MenuList call this from inside its LazyColumn block. An empty list adds nothing and leaves
     * only the padding.
     */
    private fun buildItems(
        list: List<ContextMenuItem>,
        onItemClicked: (ContextMenuItem) -> Unit,
        onDismissRequest: () -> Unit,
        highlightMode: HighlightMode,
        scope: LazyListScope,
    ) {
        scope.items(list) { item ->
            val isPressed = remember { mutableStateOf(false) }
            // pointerInput with the constant key Unit starts its block once and keeps it across
            // recompositions, so the handler holds the item and callbacks captured when it first
            // started.
            val boxModifier = Modifier
                .fillMaxWidth()
                .pointerInput(Unit) {
                    // isPressed goes to the gesture handler, which runs here; every pressed colour
                    // below is read from it.
                    ContextMenuGestureHandler(
                        isPressed,
                        onItemClicked,
                        item,
                        onDismissRequest
                    ).run { invoke() }
                }

            CardComponents.EmptyCard(
                color = ColorPalette.white,
                radius = 12.dp,
                modifier = boxModifier,
                content = {

                    val modifier1 = Modifier
                        .fillMaxWidth()
                        .background(
                            color =
                                when {
                                    // The pressed background shows only in HIGHLIGHT_BACKGROUND
                                    // mode. In every other mode the card stays white whether
                                    // pressed or not.
                                    isPressed.value -> {
                                        when (highlightMode) {
                                            HighlightMode.HIGHLIGHT_BACKGROUND -> ColorPalette.lightYellow
                                            else -> ColorPalette.white
                                        }
                                    }

                                    else -> {
                                        ColorPalette.white
                                    }
                                }
                        )
                        .clip(RoundedCornerShape(12.dp))
                        .padding(12.dp)
                    Row(
                        modifier = modifier1,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The first pass picks colours by sensitivity. A sensitive entry shows
                        // light yellow at rest and teal while pressed. A normal entry uses the
                        // default heading colour at rest and light yellow while pressed.
                        var textStyle = if (item.isSensitiveAction) {
                            if (isPressed.value) {
                                TextStyles.heading16SemiBold.copy(color = ColorPalette.teal)
                            } else {
                                TextStyles.heading16SemiBold.copy(color = ColorPalette.lightYellow)
                            }
                        } else {
                            if (isPressed.value) {
                                TextStyles.heading16SemiBold.copy(color = ColorPalette.lightYellow)
                            } else {
                                TextStyles.heading16SemiBold
                            }
                        }

                        // The icon tint follows the same scheme, except that a normal entry at
                        // rest is tinted teal rather than left in the default colour.
                        var colorFilter = if (item.isSensitiveAction) {
                            if (isPressed.value) {
                                ColorFilter.tint(ColorPalette.teal)
                            } else {
                                ColorFilter.tint(ColorPalette.lightYellow)
                            }
                        } else {
                            if (isPressed.value) {
                                ColorFilter.tint(ColorPalette.lightYellow)
                            } else {
                                ColorFilter.tint(ColorPalette.teal)
                            }
                        }

                        // In HIGHLIGHT_BACKGROUND mode both choices above are replaced, and
                        // isSensitiveAction no longer matters. For example, a pressed sensitive
                        // entry gets a light yellow background with white text and a white icon.
                        // At rest it gets the default text with a teal icon.
                        if(highlightMode == HighlightMode.HIGHLIGHT_BACKGROUND) {
                            textStyle = if (isPressed.value) {
                                TextStyles.heading16SemiBold.copy(color = ColorPalette.white)
                            } else {
                                TextStyles.heading16SemiBold
                            }
                            colorFilter = if (isPressed.value) {
                                ColorFilter.tint(ColorPalette.white)
                            } else {
                                ColorFilter.tint(ColorPalette.teal)
                            }
                        }



                        // With no icon the image is skipped, but the 8 dp spacer below still runs,
                        // so the title stays indented.
                        item.icon?.let {
                            Image(
                                painter = painterResource(it),
                                contentDescription = "",
                                colorFilter = colorFilter
                            )
                        }
                        Spacer(modifier = Modifier.requiredWidth(8.dp))

                        // titleRes wins when it is set, because its let yields a non-null Unit.
                        // The plain title is used only when titleRes is null, and no text is drawn
                        // if both are null.
                        item.titleRes?.let {
                            Text(
                                text = stringResource(it),
                                style = textStyle
                            )
                        } ?: item.title?.let {
                            Text(
                                text = it,
                                style = textStyle
                            )
                        }
                    }
                },
            )
        }
    }
}
