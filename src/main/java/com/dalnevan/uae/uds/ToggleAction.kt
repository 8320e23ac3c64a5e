/*
 * Flips a shared Boolean state; each call to toggle inverts its current value.
 */
package com.dalnevan.uae.uds

import androidx.compose.runtime.MutableState

internal class ToggleAction(
    private val state: MutableState<Boolean>,
) {
    fun toggle() {
        state.value = !state.value
    }
}
