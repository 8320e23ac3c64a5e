/*
 * Exposes the help icon as one stored composable lambda that callers can pass as slot content.
 */
package com.dalnevan.uae.ui.payment.screen

import androidx.compose.runtime.Composable

object PaymentScreenComposables {

    val helpIconContent: @Composable () -> Unit = {
        HelpIconContent.renderHelpIcon()
    }

    fun getHelpIcon(): @Composable () -> Unit = helpIconContent
}
