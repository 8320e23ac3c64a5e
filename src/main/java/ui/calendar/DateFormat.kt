/*
 * Turns java.time day, month and year-month values into display text, always with Locale.ENGLISH
 * whatever the device locale. formatYearMonth builds on formatMonth and joins the month name and
 * the year with one space.
 */
package ui.calendar

import java.time.DayOfWeek
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

fun DayOfWeek.formatDayOfWeek(
    isUppercase: Boolean = false,
    isNarrow: Boolean = false
): String {
    // Narrow wins over short, so MONDAY gives "M" when narrow, "Mon" when short and "MON" when
    // also uppercased.
    val style = if (isNarrow) TextStyle.NARROW else TextStyle.SHORT
    val locale = Locale.ENGLISH
    val formatted = getDisplayName(style, locale)
    return if (isUppercase) formatted.uppercase(locale) else formatted

}

fun Month.formatMonth(isShort: Boolean = true): String {
    val style = if (isShort) TextStyle.SHORT else TextStyle.FULL
    val locale = Locale.ENGLISH
    return getDisplayName(style, locale)
}

fun YearMonth.formatYearMonth(isShort: Boolean = false): String {
    val month =this.month.formatMonth(isShort)
    val year = this.year

    return "$month $year"
}
