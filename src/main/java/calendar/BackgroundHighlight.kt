/*
 * Builds a Compose modifier that draws one calendar day cell's selection highlight and reports
 * that cell's text colour through the textColor callback. It splits the selection into start and
 * end, then branches on the day's grid position. Month dates are further split by how the date
 * relates to today and to the range. Range ends stack a half-width HalfRoundedShape strip under a
 * circle, so the strip runs into neighbouring in-range cells while the end date itself stays
 * round.
 */
package calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.ColorPalette
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition as DayType
import java.time.LocalDate
import payment3.DateSelection

@Suppress("SpellCheckingInspection")
fun Modifier.backgroundHighlight(
    day: CalendarDay,
    today: LocalDate,
    selection: DateSelection,
    selectedColor: Color = ColorPalette.mintGreen,
    endSelectedColor: Color = ColorPalette.accent,
    rangeColor: Color = ColorPalette.blueGrey,
    neutralColor: Color = ColorPalette.gray,
    defaultColor: Color = ColorPalette.indigo,
    textColor: (Color) -> Unit
) = composed {
    // Either bound may be null; a start with no end is drawn as a single picked day.
    val (start, end) = selection
    val paddingSize = 4.dp
    when (day.position) {
        DayType.MonthDate -> {
            when {
                // This check comes first, so any date after today gets no highlight even if it is
                // inside the selection.
                day.date.isAfter(today) -> {
                    textColor(neutralColor)
                    this
                }

                // Padding on all sides before the background shrinks the circle inside the cell.
                start == day.date && end == null -> {
                    textColor(Color.White)
                    padding(paddingSize)
                        .background(selectedColor, shape = CircleShape)
                }

                // Vertical-only padding lets the strip reach the cell edges. The strip covers only
                // the half toward later dates, and the circle is then inset horizontally on top of
                // it.
                day.date == start -> {
                    textColor(Color.White)
                    this
                        .padding(horizontal = 0.dp, vertical = paddingSize)
                        .background(rangeColor, shape = HalfRoundedShape(true))
                        .padding(horizontal = paddingSize)
                        .background(selectedColor, shape = CircleShape)
                }

                // Strict comparisons keep both ends out of this branch, so they get the half-strip
                // plus circle instead of a full strip.
                start != null && end != null && day.date > start && day.date < end -> {
                    textColor(Color.White)
                    this
                        .padding(horizontal = 0.dp, vertical = paddingSize)
                        .background(rangeColor)
                }

                // Mirrors the start case, using the other half of the strip and endSelectedColor
                // for the circle.
                day.date == end -> {
                    textColor(Color.White)
                    this
                        .padding(horizontal = 0.dp, vertical = paddingSize)
                        .background(rangeColor, shape = HalfRoundedShape(false))
                        .padding(horizontal = paddingSize)
                        .background(endSelectedColor, shape = CircleShape)
                }

                // Reached only when today is not a range end, so the outline ring never stacks on
                // a selection circle.
                day.date == today -> {
                    textColor(defaultColor)
                    padding(paddingSize)
                        .border(1.dp, neutralColor, CircleShape)
                }

                else -> {
                    textColor(defaultColor)
                    this
                }
            }
        }

        // Days from the neighbouring month get transparent text, so only the range strip, if any,
        // shows.
        DayType.InDate -> {
            textColor(Color.Transparent)
            when {
                // The strip is drawn only when DateRangeSelector.isInRange accepts this date for
                // the full range.
                start != null && end != null && DateRangeSelector.isInRange(day.date, start, end) ->
                    this
                        .padding(horizontal = 0.dp, vertical = paddingSize)
                        .background(rangeColor)

                else -> this
            }
        }

        DayType.OutDate -> {
            textColor(Color.Transparent)
            when {
                // Uses DateRangeSelector.isOutOfRange, not isInRange, to decide whether to draw
                // the strip.
                start != null && end != null && DateRangeSelector.isOutOfRange(day.date, start, end) ->
                    this
                        .padding(horizontal = 0.dp, vertical = paddingSize)
                        .background(rangeColor)

                else -> this
            }
        }
    }
}
