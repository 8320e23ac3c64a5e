package com.dalnevan.uae.uds

import androidx.compose.runtime.MutableState

/**
 * currentIndex is Compose state, so composables reading selectedValue recompose when the index
 * changes.
 */
data class IncrementDecrementOptionsViewUiState(
    val values: List<Int>,
    val currentIndex: MutableState<Int>,
) {
    // Out-of-range index falls back to the first value, or 0 when there are none.
    val selectedValue: Int
        get() = if (currentIndex.value in values.indices) values[currentIndex.value] else values.firstOrNull() ?: 0
}
