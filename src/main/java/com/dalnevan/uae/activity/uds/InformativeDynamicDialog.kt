/*
 * Composable lambda that renders a WARNING banner card through UdsCardComposable.renderCard with
 * fixed copy and two buttons, each labelled "Dynamic". The primary and secondary clicks go by
 * function reference to the two private handlers below, so changing a button's behaviour means
 * editing the matching handler.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.UdsCardComposable
import design.BannerType

internal val InformativeDynamicDialog: @Composable () -> Unit = {
    UdsCardComposable.renderCard(
        bannerType = BannerType.WARNING,
        title = "Here will be informative copy",
        text = "Here will be informative copy",
        isPrimaryButtonsDisplayed = true,
        primaryBtnTxt = "Dynamic",
        primaryBtnAction = ::onDynamicFirstAction,
        secondaryBtnTxt = "Dynamic",
        secondaryBtnAction = ::onDynamicSecondAction
    )
}

// Intentionally does nothing.
private fun onDynamicFirstAction() {
}

// Intentionally does nothing.
private fun onDynamicSecondAction() {
}
