/*
 * Holds shared Compose snippets for the device category list.
 */
package com.dalnevan.uae.feature.devices.view.category

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Provides reusable composable lambdas for the devices category screen.
 */
object CategoryComposables {

    /**
     * An item-scoped lambda that adds a fixed 34 dp vertical gap. It is stored once, so every list
     * that uses it gets the same instance.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(34.dp))
    }
}
