/*
 * Provides a navigation destination body that stacks a full-width 48dp light-yellow strip above an
 * embedded HomeUsageDetailsFragment. The back stack entry passed in is not read, and the fragment
 * always receives empty arguments.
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
import com.dalnevan.uae.uds.ColorPalette.lightYellow
import modifiers.paddingBottom

internal object HomeNavigationComposables {

    val usageDetailsContent:
            @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A fixed-height band with no content, placed before the fragment in the top-aligned
            // column.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(color = lightYellow)
            )

            // rememberFragmentState keeps the fragment's saved state across recompositions;
            // onUpdate does nothing, so the fragment instance is not configured after creation.
            AndroidFragment<HomeUsageDetailsFragment>(
                modifier = Modifier.paddingBottom(72.dp),
                fragmentState = rememberFragmentState(),
                arguments = Bundle.EMPTY,
                onUpdate = {},
            )
        }
    }
}
