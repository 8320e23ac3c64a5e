/*
 * Composable lambda that renders an INFO banner card with fixed copy. It shows a single actionable
 * text, "Dynamic", instead of primary and secondary buttons, and wires it to onDynamicAction by
 * function reference.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.UdsCardComposable
import design.BannerType

internal val InformativeInfoDialog: @Composable () -> Unit = {
    UdsCardComposable.renderCard(
        bannerType = BannerType.INFO,
        title = "Here will be informative copy",
        text = "Here will be informative copy",
        isPrimaryButtonsDisplayed = true,
        actionableTxt = "Dynamic",
        actionableAction = ::onDynamicAction
    )
}

// Intentionally does nothing.
private fun onDynamicAction() {
}
