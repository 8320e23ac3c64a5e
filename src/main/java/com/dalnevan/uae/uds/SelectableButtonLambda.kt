package com.dalnevan.uae.uds

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Builds the content of a selectable list item: a transparent [Button] with a minimum
 * height of 50.dp that toggles its selection on every click, calls [onClick] and then
 * reports the new selection to [onSelectedChange].
 *
 * @param modifier The modifier applied in front of the Button's own modifier.
 * @param interactionSource MutableInteractionSource shared by the Button and its no-op clickable.
 * @param enabled Controls the enabled state of the Button and its content.
 * @param dividerHeight The height of the divider at the bottom of the item.
 */
fun SelectableButtonLambda(
    modifier: Modifier,
    interactionSource: MutableInteractionSource,
    buttonModifier: Modifier,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    onSelectedChange: ((Boolean) -> Unit)?,
    dividerHeight: Dp,
    textModifier: Modifier,
    selectedColor: SolidColor,
    unselectedColor: SolidColor,
    disabledColor: SolidColor,
    selectedState: State<Boolean>,
    painter: Painter,
    leading: @Composable () -> Unit,
    title: String,
    trailing: @Composable () -> Unit,
    primaryColor: Long,
    secondaryColor: Long,
    textStyle: TextStyle,
    subtitle: String,
): @Composable () -> Unit {
    // A plain captured variable, not Compose state. Toggling it never triggers recomposition, but
    // it lasts as long as the returned lambda, so it starts from selected and then flips on every
    // click.
    var isSelected = selected

    return {
        // Empty PaddingValues means zero padding, replacing the Button's default content padding
        // so the row background reaches the button edges.
        val listItemContentPadding = PaddingValues()

        // The order is toggle, then onClick, then onSelectedChange with the already flipped value.
        // When onSelectedChange is null, the toggle still happens.
        Button(
            onClick = {
                isSelected = !isSelected
                onClick()
                onSelectedChange?.invoke(isSelected)
            },
            modifier = modifier.then(
                Modifier
                    // No-op clickable without indication on the shared interaction source
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {}
                    )
                    .then(buttonModifier)
                    .defaultMinSize(minHeight = 50.dp)
            ),
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                disabledBackgroundColor = Color.Transparent,
            ),
            contentPadding = listItemContentPadding,
        ) {
            Column(Modifier.fillMaxWidth()) {
                Row(
                    Modifier
                        .background(
                            if (enabled) {
                                // The colour follows selectedState, not isSelected. Reading .value
                                // here recomposes this content when the caller's state changes.
                                if (selectedState.value) selectedColor else unselectedColor
                            } else {
                                disabledColor
                            },
                        )
                        .fillMaxWidth()
                ) {
                    leading()

                    // A null contentDescription leaves the icon out of accessibility services.
                    Icon(
                        painter = painter,
                        contentDescription = null,
                    )

                    // Weight 1f gives the text column all the width left over, which pushes
                    // trailing to the end of the row.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = title,
                            modifier = textModifier,
                            style = textStyle,
                            fontWeight = FontWeight.Bold,
                            color = Color(primaryColor.toInt()),
                        )
                        Text(
                            text = subtitle,
                            modifier = textModifier,
                            style = textStyle,
                            color = Color(secondaryColor.toInt()),
                        )
                    }

                    trailing()
                }

                // The divider sits inside the Button, so it is part of the clickable area.
                Divider(thickness = dividerHeight)
            }
        }
    }
}
