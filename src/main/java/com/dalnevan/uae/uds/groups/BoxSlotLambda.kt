package com.dalnevan.uae.uds.groups

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Object holding an empty box slot implementation.
 */
public object BoxSlotLambda {
    /**
     * An empty content slot.
     */
    public val emptyBoxSlot: @Composable BoxScope.() -> Unit = { }
}
