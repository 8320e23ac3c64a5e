/*
 * Composable lambda that renders an ERROR banner card with fixed account-termination copy. It
 * shows a single primary button, and that button's click goes to onDontCloseClick by function
 * reference.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.UdsCardComposable
import design.BannerType

internal val TalviRexDialog: @Composable () -> Unit = {
    UdsCardComposable.renderCard(
        bannerType = BannerType.ERROR,
        title = "Account termination",
        text = "Your account will be closed on 15.05.2023",
        isPrimaryButtonsDisplayed = true,
        primaryBtnTxt = "Don't close my account",
        primaryBtnAction = ::onDontCloseClick
    )
}

// Intentionally does nothing.
private fun onDontCloseClick() {
}
