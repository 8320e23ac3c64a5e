/*
 * Holds a composable that emits nothing, used as badgeIconSlot's content.
 */
package com.dalnevan.uae.uds.numbers

import androidx.compose.runtime.Composable

object NoOpContentThree {
    @Composable
    fun renderContent() {
        // No-op
    }
}
