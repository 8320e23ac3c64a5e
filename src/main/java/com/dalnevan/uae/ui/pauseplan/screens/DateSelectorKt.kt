/*
 * Draws a selectable card for the scheduled-date option. When the card is selected, an
 * ItemNavigator over dateItems fades in below its header. Tapping the card or its checkbox only
 * calls onSelected; the card never changes selected itself, so it redraws only when the caller
 * passes a new value. The caller also owns the MutableState index, which is handed straight to
 * ItemNavigator.
 */
package com.dalnevan.uae.ui.pauseplan.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import modifiers.clickable

@Composable
fun DateSelector(
    selected: Boolean,
    onSelected: () -> Unit,
    selectedDateIndex: MutableState<Int>,
    dateItems: List<String>
) {
    // The whole card is the tap target. It calls onSelected even when the card is already
    // selected, so whether a repeat tap does anything is up to the caller.
    val customModifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = { onSelected() })

    // Card with a 9dp corner; colour follows the selection state
    AppColors.Card(
        if (selected) {
            AppColors2.blushWhite()
        } else {
            AppColors2.cloudWhite()
        },
        9.dp,
        customModifier
    ) {
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.s1_2_1_select_date),
                    style = AppTypography.semiBoldTextStyle16Tertiary()
                )

                // A weighted Spacer takes all the free width in the Row, which pushes the checkbox
                // to the far end of the header.
                Spacer(modifier = Modifier.weight(1f))

                // The new checked value is ignored and onSelected is always called. Tapping a
                // checked box therefore selects again instead of unchecking.
                AppCheckbox.Checkbox(
                    isChecked = selected,
                    onCheckedChange = { onSelected() }
                )
            }
            // The content is keyed on selected and crossfades from and to alpha 0. When selected
            // is false the lambda draws nothing, so the card shrinks back to its header row.
            AnimatedContent(
                targetState = selected,
                transitionSpec = { fadeIn(initialAlpha = 0f) togetherWith fadeOut(targetAlpha = 0f) },
            ) { isSelected ->
                if (isSelected) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Spacer(modifier = Modifier.height(30.dp))
                        // The shared MutableState is passed in rather than its value, so the
                        // chosen index stays with the caller while the navigator is hidden and is
                        // still there when it reappears.
                        ItemNavigator(items = dateItems, currentIndex = selectedDateIndex)
                    }
                }
            }
        }
    }
}
