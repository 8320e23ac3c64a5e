/*
 * Draws the body of a selectable list row as a composable object that runs in a RowScope. The body
 * is a rounded inner Row with a solid background chosen by enabled and selectedState, at least
 * 50dp tall, with 16dp side padding and 12dp vertical padding. Inside, an optional leading icon or
 * leading content comes first, then a Column holding the title and an optional subtitle that takes
 * the remaining width, then optional trailing content at the far end. Text colors depend only on
 * enabled, while the background also reflects selection.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The three colors are SolidColor brushes, so a single background(brush = ...) call covers every
 * state. selectedState is read during composition, so a change recomposes and repaints the row.
 */
class ListItemContentLambda(
    private val cornerRadius: Dp,
    private val extraModifier: Modifier,
    private val enabled: Boolean,
    private val selectedColor: SolidColor,
    private val unselectedColor: SolidColor,
    private val disabledColor: SolidColor,
    private val itemModifier: Modifier,
    private val selectedState: State<Boolean>,
    private val leadingIcon: Painter?,
    private val leadingContent: @Composable (() -> Unit)?,
    private val title: String,
    private val trailingContent: @Composable (() -> Unit)?,
    private val enabledTextColor: Color,
    private val disabledTextColor: Color,
    private val titleStyle: TextStyle,
    private val subtitle: String?,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun RowScope.invoke() {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius))
                .then(extraModifier)
                .background(
                    brush = if (enabled) {
                        if (selectedState.value) selectedColor else unselectedColor
                    } else {
                        disabledColor
                    }
                )
                .then(itemModifier
                    .defaultMinSize(minHeight = 50.dp)
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // If both leadingIcon and leadingContent are set, only the icon is drawn, because the
            // when stops at the first match. If neither is set, the row starts with the Column.
            when {
                leadingIcon != null -> {
                    Image(painter = leadingIcon, contentDescription = "")
                }

                leadingContent != null -> {
                    leadingContent()
                }
            }
            // The 8dp gap appears only after a leadingIcon and only when the title is not blank;
            // leadingContent gets no gap. weight(1f) uses the inner Row's scope, so the Column
            // fills the leftover width and pushes trailingContent to the end.
            Column(
                modifier = Modifier
                    .padding(start = if (leadingIcon != null && title.isNotBlank()) 8.dp else 0.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = titleStyle,
                    color = if (enabled) {
                        enabledTextColor
                    } else {
                        disabledTextColor
                    }
                )
                // Only a null subtitle is skipped; an empty string still adds a Text below the
                // title.
                subtitle?.let {
                    Text(
                        text = subtitle,
                        style = TextStyles.body14Regular(),
                        color = if (enabled) {
                            enabledTextColor
                        } else {
                            disabledTextColor
                        }
                    )
                }
            }
            // Row measures unweighted children before weighted ones, so trailing content keeps its
            // own width and the Column takes whatever space is left.
            trailingContent?.let { it() }
        }
    }
}
