/*
 * Shows one value picked from a fixed list, with a decrement button, a text field and an increment
 * button. The position in the list lives in uiState.currentIndex. Each button moves that index by
 * one, writes it back into uiState, then reports the value at the new index through
 * onValueChanged. Buttons are disabled at either end of the list.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import app.ui.styles.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppTextField

@Composable
fun QuantityStepper(uiState: IncrementDecrementOptionsViewUiState, onValueChanged: (Int) -> Unit) {
    val currentIndex = uiState.currentIndex.value
    val selectedValue = uiState.selectedValue
    // Keyed on selectedValue, so a fresh state holder is created whenever the selected value
    // changes.
    var fieldValue = remember(selectedValue) { mutableStateOf(TextFieldValue(selectedValue.toString())) }
    // The field always shows the current selected value, whatever was typed before
    fieldValue.value = TextFieldValue(selectedValue.toString())
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Enabled only above index 0, so at the first value the decrement cannot be pressed.
        ActionButton.GradientButton(
            text = "",
            modifier = Modifier.width(40.dp),
            size = ButtonSize.ICON_MEDIUM,
            enabled = currentIndex > 0,
            startIcon = painterResource(R.drawable.ic_decrement),
            onClick = { decrementValue(currentIndex, uiState, onValueChanged) },
        )
        Spacer(Modifier.width(24.dp))
        AppTextField(
            modifier = Modifier.weight(1f),
            textValue = fieldValue,
            title = "",
            isScrollable = true,
            onValueChanged = {}
        )
        Spacer(Modifier.width(24.dp))
        // Enabled only below the last index; for values [1, 2, 5] it turns off once currentIndex
        // reaches 2.
        ActionButton.GradientButton(
            text = "",
            modifier = Modifier.width(40.dp),
            size = ButtonSize.ICON_MEDIUM,
            enabled = currentIndex < uiState.values.lastIndex,
            startIcon = painterResource(R.drawable.ic_increment),
            onClick = { incrementValue(currentIndex, uiState, onValueChanged) },
        )
    }
}

private fun decrementValue(currentIndex: Int, uiState: IncrementDecrementOptionsViewUiState, onValueChanged: (Int) -> Unit) {
    // Clamped at 0 even if called at the start: index 0 gives -1, coerced back to 0, so values[0]
    // is reported again.
    val newIndex = currentIndex.minus(1).coerceAtLeast(0)
    // The shared index is updated before the callback runs, so the callback already sees the new
    // position.
    uiState.currentIndex.value = newIndex
    onValueChanged(uiState.values[newIndex])
}

private fun incrementValue(currentIndex: Int, uiState: IncrementDecrementOptionsViewUiState, onValueChanged: (Int) -> Unit) {
    // Clamped to the last index: with three values and index 2, the result 3 is coerced to 2, and
    // values[2] is reported again.
    val newIndex = currentIndex.plus(1).coerceAtMost(uiState.values.lastIndex)
    uiState.currentIndex.value = newIndex
    onValueChanged(uiState.values[newIndex])
}
