/*
 * Holds a composable that emits nothing, used as badgeContentSlot's content.
 */
package com.dalnevan.uae.uds.numbers

import androidx.compose.runtime.Composable

object NoOpContentOne {
    @Composable
    fun renderContent() {
        // No-op
    }
}
