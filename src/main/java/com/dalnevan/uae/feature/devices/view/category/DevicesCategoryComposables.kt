package com.dalnevan.uae.feature.devices.view.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the devices category list.
object DevicesCategoryComposables {
    /**
     * The receiver is passed through so the spacer can be placed as a lazy list item.
     */
    val spacerComposable: @Composable LazyItemScope.() -> Unit = @Composable {
        CategorySpacerComposable.Content(this)
    }
    val iconComposable: @Composable () -> Unit = @Composable {
        CategoryIconComposable.Content()
    }
}
