/*
 * Holds one shared composable lambda that draws the help icon.
 */
package com.dalnevan.uae.ui.recharge

import androidx.compose.runtime.Composable

object HelpIconHolder {
    val helpIcon: @Composable () -> Unit = { HelpIconRenderer.RenderHelpIcon() }
}
