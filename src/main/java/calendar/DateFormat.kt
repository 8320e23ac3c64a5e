/*
 * Formats java.time values as English display text, pinned to Locale.ENGLISH whatever the device
 * locale is.
 */
package calendar

import java.time.DayOfWeek
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * MONDAY gives "Mon", "M" when narrow, or "MON" when uppercase.
 */
fun DayOfWeek.dayOfWeekName(uppercase: Boolean = false, narrow: Boolean = false): String {
    val textStyle = if (narrow) TextStyle.NARROW else TextStyle.SHORT
    val name = getDisplayName(textStyle, Locale.ENGLISH)
    return if (uppercase) name.uppercase(Locale.ENGLISH) else name
}

fun Month.monthName(abbreviated: Boolean = true): String {
    val textStyle = if (abbreviated) TextStyle.SHORT else TextStyle.FULL
    return this.getDisplayName(textStyle, Locale.ENGLISH)
}

/**
 * Defaults to the full month name, so March gives "March" followed by the year.
 */
fun YearMonth.yearMonthName(abbreviated: Boolean = false): String {
    return "${month.monthName(abbreviated)} $year"
}
