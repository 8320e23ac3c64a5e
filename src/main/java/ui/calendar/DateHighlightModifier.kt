/*
 * Builds a Compose Modifier that draws a calendar day's selection highlight and reports the label
 * color for that day through the textColor callback. The callback is called during composition,
 * not returned, so the caller must take the color from it. The caller passes the day, today's date
 * and the current DateSelection. The result depends on the day's type and, for month days, on how
 * the date relates to today and to the selection's start and end. Range edges pair a
 * HalfRoundedShape band with a circle so the band joins the neighboring cells.
 */
package ui.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import calendar.CalendarDay
import calendar.DayType
import com.dalnevan.uae.designsystem.accentBlue
import com.dalnevan.uae.designsystem.frostBlue
import com.dalnevan.uae.designsystem.greyBlue
import com.dalnevan.uae.designsystem.red
import com.dalnevan.uae.designsystem.slateBlue
import java.time.LocalDate
import selection.DateSelection

fun Modifier.backgroundHighlight(
    day: CalendarDay,
    today: LocalDate,
    selection: DateSelection,
    selectedColor: Color = accentBlue(),
    endColor: Color = red(),
    rangeColor: Color = frostBlue(),
    mutedColor: Color = greyBlue(),
    defaultTextColor: Color = slateBlue(),
    textColor: (Color) -> Unit
): Modifier = this.composed {
    val padding = 4.dp
    val startDate = selection.startDate
    val endDate = selection.endDate

    when (day.type) {
        DayType.MonthDate -> {
            // Branches are tested in order, so a date after today stays muted even when selected.
            // The outline for today shows only when today is not part of the selection.
            return@composed when {
                day.date.isAfter(today) -> {
                    textColor(mutedColor)
                    this
                }

                // A start with no end is a single pick, so it gets only a padded filled circle and
                // no range band.
                startDate == day.date && endDate == null -> {
                    textColor(Color.White)
                    padding(padding)
                        .background(selectedColor, CircleShape)
                }

                // The band covers only the cell's end half, toward later dates. The horizontal
                // padding comes after the band, so it shrinks only the circle.
                day.date == startDate -> {
                    textColor(Color.White)
                    this.padding(vertical = padding)
                        .background(rangeColor, HalfRoundedShape(true))
                        .padding(horizontal = padding)
                        .background(selectedColor, CircleShape)
                }

                // Dates strictly between start and end get a full-width band with vertical padding
                // only, so adjacent cells merge into one strip.
                startDate != null && endDate != null && day.date > startDate && day.date < endDate -> {
                    textColor(Color.White)
                    this.padding(vertical = padding)
                        .background(rangeColor)
                }

                // Mirrors the start case: the band covers the start half and the circle uses
                // endColor.
                day.date == endDate -> {
                    textColor(Color.White)
                    this.padding(vertical = padding)
                        .background(rangeColor, HalfRoundedShape(false))
                        .padding(horizontal = padding)
                        .background(endColor, CircleShape)
                }

                day.date == today -> {
                    textColor(defaultTextColor)
                    this.padding(padding)
                        .border(1.dp, mutedColor, CircleShape)
                }

                else -> {
                    textColor(defaultTextColor)
                    this
                }
            }
        }

        // Neighboring-month days get transparent text and get the plain band only when
        // DateRangeHelper.isInRange returns true. OutDate below uses isOutOfRange instead.
        DayType.InDate -> {
            textColor(Color.Transparent)
            if (startDate != null && endDate != null &&
                DateRangeHelper.isInRange(day.date, startDate, endDate)
            ) {
                this.padding(vertical = padding)
                    .background(rangeColor)
            } else this
        }

        DayType.OutDate -> {
            textColor(Color.Transparent)
            if (startDate != null && endDate != null &&
                DateRangeHelper.isOutOfRange(day.date, startDate, endDate)
            ) {
                this.padding(vertical = padding)
                    .background(rangeColor)
            } else this
        }
    }
}
