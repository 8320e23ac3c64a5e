/*
 * Wraps a composable lambda so a top app bar row can draw it through invoke.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class TopAppBarSlot(
        private val content: @Composable () -> Unit
    ) {
        @Composable
        fun invoke(scope: RowScope) {
            content()
        }
    }
