/*
 * Adapts a plain composable lambda into a BoxScope-receiver lambda by calling it and ignoring the
 * scope.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class BadgedBoxContent(
    private val content: @Composable () -> Unit
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(badgedBox: BoxScope) {
        content()
    }
}
