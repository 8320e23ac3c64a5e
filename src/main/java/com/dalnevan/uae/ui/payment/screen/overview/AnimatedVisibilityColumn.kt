/*
 * Lays out one year's months in a top-aligned column inside an animated visibility scope. Each
 * month is handed, with the shared callbacks, to OverviewScreen.showExpandableGroup.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import payment3.PaymentDetailsMonth
import payment3.PaymentDetailsYear

internal class AnimatedVisibilityColumn(
    val year: PaymentDetailsYear,
    val callbacks: OverviewCallbacks
) {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun renderColumn(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Months render in the order year.months holds them, and an empty list leaves the
            // column empty.
            for (month in year.months) {
                val monthData: PaymentDetailsMonth = month
                OverviewScreen.showExpandableGroup(monthData, callbacks)
            }
        }
    }
}
