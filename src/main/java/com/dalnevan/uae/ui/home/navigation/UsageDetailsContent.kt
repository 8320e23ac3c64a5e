/*
 * Draws the usage screen as a column with a 48 dp accent-coloured strip above an embedded
 * HomeUsageDetailsFragment. Render receives the scope and back-stack entry from
 * HomeNavigationContent.usageDetailsContent but reads neither.
 */
package com.dalnevan.uae.ui.home.navigation

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.navigation.NavBackStackEntry
import com.dalnevan.uae.fragment.HomeUsageDetailsFragment
import com.dalnevan.uae.uds.ColorPalette
import modifiers.paddingBottom

/**
 * Stateless object; Render can be called from any destination.
 */
object UsageDetailsContent {

    /**
     * Renders the usage details content with header.
     * 
     * @param scope The AnimatedContentScope
     * @param backStackEntry The NavBackStackEntry
     */
    @Composable
    fun Render(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Top arrangement with start alignment stacks the strip first, then the fragment below it.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Full-width box with fixed height and no children, acting only as a coloured header
            // bar.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(color = ColorPalette.accent)
            )
            // Fragment state is held by rememberFragmentState across recompositions; Bundle.EMPTY
            // passes no arguments, and NoOpFragmentCallback ignores each onUpdate.
            AndroidFragment<HomeUsageDetailsFragment>(
                modifier = Modifier.paddingBottom(72.dp),
                fragmentState = rememberFragmentState(),
                arguments = Bundle.EMPTY,
                onUpdate = NoOpFragmentCallback,
            )
        }
    }
}
