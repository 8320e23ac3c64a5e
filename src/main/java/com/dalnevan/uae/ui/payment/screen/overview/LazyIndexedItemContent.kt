/*
 * Lazy-list item content that draws one day's summary row, telling it whether it is the first or
 * the last row of the month.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import payment3.PaymentDetailsDay
import payment3.PaymentDetailsMonth

class LazyIndexedItemContent(
    val days: List<PaymentDetailsDay>,
    val month: PaymentDetailsMonth,
    val callbacks: OverviewCallbacks
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item: PaymentDetailsDay = days[index]
        val day: PaymentDetailsDay = item
        // The last-row flag compares against month.days.lastIndex rather than days: with four
        // month days, only index 3 is flagged as last.
        OverviewScreen.SummaryItem(day, index == 0, index == month.days.lastIndex, callbacks)
    }
}
