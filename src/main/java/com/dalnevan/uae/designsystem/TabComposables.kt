package com.dalnevan.uae.designsystem

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

/**
 * Object holding empty [Composable] tab indicator and tab slots
 */
object TabComposables {

    /**
     * Composable for Tab indicator
     */
    val tabIndicator: @Composable (tabPositions: List<TabPosition>) -> Unit = {
    }

    /**
     * Composable for Tab Slot 1
     */
    val tabSlot1: @Composable () -> Unit = {
    }

    /**
     * Composable for Tab Slot 2
     */
    val tabSlot2: @Composable () -> Unit = {
    }

    /**
     * Composable for Tab Slot 3
     */
    val tabSlot3: @Composable () -> Unit = {
    }
}
