/*
 * Groups two composable lambdas: a month slot for a vertical calendar and a close icon.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ColorPalette

internal object ChannelBuilderParams {

    /**
     * Takes each month with a ColumnScope receiver and hands it unchanged to CalendarMonth.
     */
    val verticalCalendarContent: @Composable ColumnScope.(com.kizitonwose.calendar.core.CalendarMonth) -> Unit = { month ->
        CalendarMonth(month)
    }

    /**
     * Same drawable and tint as CardSpendLimitUiState.closeIconContent, but a separate value.
     */
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_uds_nav_btn_close),
            contentDescription = "contentDescription",
            tint = ColorPalette.lightYellow
        )
    }
}
