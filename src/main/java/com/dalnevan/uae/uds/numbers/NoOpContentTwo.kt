/*
 * Holds a composable that emits nothing, used as badgeCountSlot's content.
 */
package com.dalnevan.uae.uds.numbers

import androidx.compose.runtime.Composable

object NoOpContentTwo {
    @Composable
    fun renderContent() {
        // No-op
    }
}
