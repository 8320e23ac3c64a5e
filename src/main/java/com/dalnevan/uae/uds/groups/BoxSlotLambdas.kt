package com.dalnevan.uae.uds.groups

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Object holding two empty box slot implementations.
 */
public object BoxSlotLambdas {
    /**
     * The first empty content slot.
     */
    public val emptyBoxSlotA: @Composable BoxScope.() -> Unit = { }

    /**
     * The second empty content slot.
     */
    public val emptyBoxSlotB: @Composable BoxScope.() -> Unit = { }
}
