/*
 * Lays out the home screen body as a full-size column whose only child is the home navigation
 * host. Modifiers run in chain order: the scaffold padding comes first, then applyInset with the
 * stored inset, then the background, so the background covers only the area left after the padding
 * and after whatever applyInset changes.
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
import com.dalnevan.uae.designsystem.AppColors2
import modifiers.applyInset
import app.nav.HomeNavHost
import app.nav.HomeNavState

class HomeColumnRenderer(
    private val inset: Float,
    private val navState: HomeNavState,
    private val activity: UDSHomeActivity
) {
    @Composable
    fun renderColumn(paddingValues: PaddingValues) {
        Column(
            modifier = applyInset(Modifier.fillMaxSize().padding(paddingValues), inset)
                .background(AppColors2.blushWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // The shared navState and the activity's googlePayManager are both passed into the nav
            // host.
            HomeNavHost(
                navState = navState,
                googlePayManager = activity.googlePayManager,
            )
        }
    }
}
