package com.dalnevan.uae.designsystem

import androidx.compose.runtime.MutableState

/**
 * selectedValue is recomputed on each read; values [1, 2, 5] with index 1 gives 2.
 */
data class IncrementDecrementOptionsViewUiState(
    val values: List<Int>,
    val currentIndex: MutableState<Int>
) {
    // Falls back to the last value, or 0, when the index is out of range
    val selectedValue: Int get() = when (val index = currentIndex.value) {
        in values.indices -> values[index]
        else -> values.lastOrNull() ?: 0
    }
}
