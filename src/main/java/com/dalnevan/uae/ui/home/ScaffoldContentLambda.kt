/*
 * Provides the scaffold body. The body fills the available space, applies the scaffold's inner
 * padding and then an extra bottom padding, paints the background, and places the home navigation
 * host in a top- and start-aligned column.
 */
package com.dalnevan.uae.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.navigation2.HomeNavHost
import navigation.VirginState
import com.dalnevan.uae.uds.ColorPalette
import modifiers.paddingBottom

class ScaffoldContentLambda(
    private val bottomPadding: Dp,
    private val state: VirginState,
    private val activity: UDSHomeActivity
) {
    @Composable
    fun ScreenBody(paddingValues: PaddingValues) {

        // The background comes after the padding steps, so the cream color covers only the area
        // inside those insets and not the space reserved for the bars.
        val nestedScrollModifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .paddingBottom(bottomPadding)
            .background(ColorPalette.paleCream)

        val scaffoldModifierRevised = nestedScrollModifier
        Column(
            modifier = scaffoldModifierRevised,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The nav host receives the shared state and the activity's googlePayManager, which is
            // read again on each recomposition.
            HomeNavHost(
                state = state,
                googlePayManager = activity.googlePayManager
            )
        }
    }
}
