package com.dalnevan.uae.designsystem

import androidx.compose.runtime.Composable

/**
 * Object holding empty [Composable] content slots
 */
object ComposableSlots {

    /**
     * Composable for Content Slot 1
     */
    val contentSlot1: @Composable () -> Unit = {
    }

    /**
     * Composable for Content Slot 2
     */
    val contentSlot2: @Composable () -> Unit = {
    }
}
