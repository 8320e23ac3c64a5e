/*
 * Holds a composable lambda and calls it when invoked as a function.
 */
package com.dalnevan.uae.uds

import androidx.compose.runtime.Composable

internal class ComposableContentC (
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable override fun invoke() { content() }
}
