/*
 * Offers two pause choices that exclude each other, indefinite and scheduled, and keeps the choice
 * in one MutableState of PauseDateType. Each choice only ever sets the state to its own type, so
 * tapping the current choice leaves it selected, much like a radio group. The scheduled choice is
 * drawn by DateSelector, which also receives the date list and the shared index. Option lays out
 * the indefinite row and passes its tap back as a boolean.
 */
package com.dalnevan.uae.ui.pauseplan.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.designsystem.AppColors2
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import com.dalnevan.uae.designsystem.AppTypography
import modifiers.clickable

@Composable
fun PauseOptions(
    modifier: Modifier = Modifier,
    selectedOption: MutableState<PauseDateType>,
    selectedDateIndex: MutableState<Int>,
    dateItems: List<String>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both flags are read from the same state value, so at most one can be true. Writing
        // selectedOption recomposes both rows.
        val indefiniteSelected = selectedOption.value == PauseDateType.INDEFINITE
        val scheduledSelected = selectedOption.value == PauseDateType.SCHEDULED

        val notSureTitle = stringResource(id = R.string.s1_2_1_not_sure)
        val notSureDescription = stringResource(id = R.string.s1_2_1_not_sure_description)

        // The background switches between the same two colours that DateSelector uses for its
        // card, so both choices show selection the same way.
        val notSureModifier = Modifier
            .fillMaxWidth()
            .background(
                if (indefiniteSelected) AppColors2.blushWhite() else AppColors2.cloudWhite()
            )

        Option(
            title = notSureTitle,
            modifier = notSureModifier,
            description = notSureDescription,
            toggle = {
                AppCheckbox.Checkbox(
                    isChecked = indefiniteSelected,
                    onCheckedChange = {
                        selectedOption.value = PauseDateType.INDEFINITE
                    }
                )
            },
            onClick = { checked ->
                if (checked) {
                    selectedOption.value = PauseDateType.INDEFINITE
                }
            }
        )

        // The top padding on an empty Spacer gives an 8dp gap between the two choices.
        Spacer(modifier = Modifier.padding(top = 8.dp))

        // A tap on the date card or on its checkbox ends here and selects SCHEDULED.
        DateSelector(
            selected = scheduledSelected,
            onSelected = {
                selectedOption.value = PauseDateType.SCHEDULED
            },
            selectedDateIndex = selectedDateIndex,
            dateItems = dateItems
        )
    }
}

/** A tappable row: [title] over [description], with [toggle] at the end; a tap reports checked to [onClick]. */
@Composable
private fun Option(
    title: String,
    modifier: Modifier,
    description: String,
    toggle: @Composable () -> Unit,
    onClick: (Boolean) -> Unit
) {
    // The caller's modifier, with its background, is applied first. Then clickable wraps the area
    // before padding, so the padded edges also react to taps.
    Row(modifier = modifier.clickable { onClick(true) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the text column all the free width, which keeps the toggle at the row's
        // end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = AppTypography.semiBoldTextStyle16Tertiary())
            Text(text = description, style = AppTypography.normalTextStyle14())
        }
        toggle()
    }
}
