/*
 * Draws a fixed 34 dp vertical gap. It is meant to be used as lazy list item content and takes a
 * LazyItemScope for that.
 */
package com.dalnevan.uae.feature.devices.view.category

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CategorySpacerComposable {
    @Composable
    fun Content(itemScope: LazyItemScope) {
        Spacer(modifier = Modifier.height(34.dp))
    }
}
