/*
 * Draws calendar pieces from the kizitonwose calendar library's data: a square day cell and a
 * month header. DayCell shows the day number centred in a square box whose click handling,
 * background and text colour all come from one modifier chain. backgroundHighlight reports the
 * text colour through a callback that writes a local variable, which the Text then reads.
 * CalendarMonth stacks the month name over a row of weekday labels built by DaysOfWeekRow.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth as CalendarMonthData
import com.kizitonwose.calendar.core.DayPosition as DayType
import com.kizitonwose.calendar.core.daysOfWeek
import modifiers.clickable
import calendar.backgroundHighlight
import calendar.dayOfWeekName
import calendar.monthName
import payment3.DateSelection
import java.time.DayOfWeek
import java.time.LocalDate

@Composable
fun DayCell(
    day: CalendarDay,
    today: LocalDate,
    selection: DateSelection,
    onClick: (CalendarDay) -> Unit
) {
    // Set by backgroundHighlight for the day's background.
    var textColor = Color.Transparent
    // Only days of the displayed month up to and including today pass. With today as the 15th, the
    // 15th is clickable, but the 16th and any padding days from neighbouring months are not.
    val isInRange = day.position == DayType.MonthDate && day.date <= today

    // Text reads textColor after this chain is built, so the colour applies only if
    // backgroundHighlight invokes the callback while building it; otherwise the text stays
    // transparent.
    val backgroundModifier = Modifier
        .aspectRatio(1f)
        .clickable(isInRange, false, onClick = { onClick(day) })
        .backgroundHighlight(
            day = day,
            today = today,
            selection = selection,
            textColor = { textColor = it },
        )

    Box(
        modifier = backgroundModifier,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = day.date.dayOfMonth.toString(),
            color = textColor,
            style = TextStyles.button14SemiBold
        )
    }
}

/**
 * The daysOfWeek list decides both which weekday labels appear and their left-to-right order.
 */
@Composable
fun CalendarMonth(
    calendarMonth: CalendarMonthData,
    daysOfWeek: List<DayOfWeek> = daysOfWeek(),
) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = calendarMonth.yearMonth.month.monthName(),
                textAlign = TextAlign.Center,
                style = TextStyles.button14SemiBold
            )
            Spacer(modifier = Modifier.height(10.dp))
            DaysOfWeekRow(daysOfWeek = daysOfWeek)
        }
    }

}

@Composable
private fun DaysOfWeekRow(
    daysOfWeek: List<DayOfWeek>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        daysOfWeek.forEach {
            Text(
                modifier = Modifier.weight(1f),
                text = it.dayOfWeekName(),
                textAlign = TextAlign.Center,
                color = ColorPalette.mintGreen,
                style = TextStyles.caption11Regular
            )
        }
    }
}
