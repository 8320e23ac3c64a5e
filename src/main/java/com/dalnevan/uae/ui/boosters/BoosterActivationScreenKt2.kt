/*
 * Draws the booster activation screen's title bar on a themed background and hosts a help card
 * linked to it. A remembered boolean state joins the two: tapping the help icon in the bar's
 * actions sets it to true, and the same state object goes to FaqMenu for the "boosters" FAQ topic.
 * The bar is padded down by the status bar height and given zIndex 1 among its siblings. The
 * card's offset is set in dp and converted to pixels with the current density.
 */
package com.dalnevan.uae.ui.boosters

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppScaffold
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette
import app.help.menu.FaqMenu

/**
 * onBack defaults to a no-op, so the back button does nothing unless the caller passes a handler.
 */
@Composable
fun BoosterActivationScreen(boosterActivationScreenUiState: BoosterActivationUiState, onBack: () -> Unit = {}) {
    AppColors.Screen(ColorPalette.background(), 0.dp) {
        // The MutableState object itself, not its value, is passed to FaqMenu, so the help icon
        // and the card share one visibility flag that survives recomposition.
        val showHelpMenu = remember { mutableStateOf(false) }

        // Calculate status bar height
        val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        // The top padding equals the status bar inset, so the title bar starts below the system
        // status bar instead of under it.
        AppScaffold(
            title = boosterActivationScreenUiState.navBarTitle,
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = statusBarHeight,
                    end = 0.dp,
                    bottom = 0.dp
                )
                .zIndex(1f),
            textStyle = AppTypography.semiBoldTextStyle16Tertiary(),
            onBackClick = onBack,
            actions = {
                // Help icon
                IconButton(onClick = {
                    showHelpMenu.value = true
                }) {
                    // With a null contentDescription, accessibility services have no label to
                    // announce for this icon.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_help_nav),
                        contentDescription = null,
                        tint = ColorPalette.red()
                    )
                }
            },
            showEndAction = true
        )

        // Help Card - Anchored below help icon
        val density = LocalDensity.current

        // The offset is converted with roundToPx at the current density, for example at density
        // 2.0 it becomes IntOffset(-32, 96).
        FaqMenu(
            showMenu = showHelpMenu,
            faqSlug = "boosters",
            margin = IntOffset(
                x = with(density) { (-16).dp.roundToPx() },
                y = with(density) { 48.dp.roundToPx() }
            )
        )
    }
}
