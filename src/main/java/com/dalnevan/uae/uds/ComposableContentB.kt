/*
 * Wraps a composable lambda in a class that invokes it unchanged.
 */
package com.dalnevan.uae.uds

import androidx.compose.runtime.Composable

internal class ComposableContentB (
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable override fun invoke() { content() }
}
