/*
 * Converts time strings between 24-hour "HH:mm" text and 12-hour text with an AM/PM marker, and
 * does some day arithmetic. The day helpers use java.time and Joda-Time, and the Date converters
 * use the system default zone. formatTime picks one of the two time converters. Each converter
 * returns a string that already has the target form unchanged.
 */
package app.datetime

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days

fun String.to12Hour(): String {
    // Empty input gives an empty string, and text already ending in AM or PM is passed through
    // untouched, so "02:30 PM" stays as it is.
    if (isEmpty()) return ""
    if (endsWith("AM") || endsWith("PM")) return this
    // Both formats use the default locale, so "14:30" gives "02:30 PM" only where that locale's
    // marker is PM; SimpleDateFormat.parse throws ParseException on text that does not match.
    val inputFormat = SimpleDateFormat("HH:mm")
    val outputFormat = SimpleDateFormat("hh:mm a")
    val date = inputFormat.parse(this) ?: return ""
    return outputFormat.format(date)
}

fun String.to24Hour(): String {
    if (isEmpty()) return ""
    if (!endsWith("AM") && !endsWith("PM")) return this
    // Locale.US makes the AM/PM marker parse as English, so "02:30 PM" becomes "14:30".
    val inputFormat = SimpleDateFormat("hh:mm a", Locale.US)
    val outputFormat = SimpleDateFormat("HH:mm")
    val date = inputFormat.parse(this) ?: return ""
    return outputFormat.format(date)
}

fun String?.formatTime(use24Hour: Boolean): String {
    if (this == null) return ""

    return if (use24Hour) {
        to24Hour()
    } else {
        to12Hour()
    }
}

/**
 * Counts both ends, so the 1st to the 3rd gives 3 and equal dates give 1.
 */
fun daysInclusive(from: LocalDate, to: LocalDate): Int =
    ChronoUnit.DAYS.between(from, to).toInt() + 1
/**
 * Joda counts whole days from the current moment, so a date 36 hours ahead gives 1 and a past date
 * gives a negative number; null gives 0.
 */
fun daysUntil(date : Date?): Int {
    if (date == null) return 0
    val now = DateTime()
    val endTime= DateTime(date)
    return Days.daysBetween(now, endTime).days
}

/**
 * Lists the day numbers of the current month in the given zone as strings, so a non-leap February
 * gives "1" to "28".
 */
fun daysOfMonth(timeZone: ZoneId = ZoneId.of("Asia/Dubai")): List<String> {
    val today = LocalDate.now(timeZone)
    val totalDays = YearMonth.from(today).lengthOfMonth()

    return (1..totalDays).map { day ->
        day.toString()
    }.toList()
}

/**
 * Uses the device's default zone, so the same Date can map to different days on different devices.
 */
fun Date.toLocalDate2(): LocalDate {
    return this.toInstant()
        .atZone(ZoneId.systemDefault())
        .toLocalDate()
}

fun Date.toLocalDateTime2(): LocalDateTime {
    return this.toInstant()
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()
}
