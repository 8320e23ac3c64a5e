/*
 * Forwards a bottom padding in Dp to the activity's ScreenContent as its raw dp number, so 80.dp
 * arrives as navHostHeight 80f.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class DpContent(
    private val activity: UDSDemoActivity
) {

    @Composable
    fun composeDp(
        bottomPadding: Dp
    ) {
        activity.ScreenContent(
            navHostHeight = bottomPadding.value
        )
    }

    @Composable
    operator fun invoke(bottomPadding: Dp) {
        composeDp(bottomPadding)
    }
}
