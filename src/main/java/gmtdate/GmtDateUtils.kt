/*
 * Builds GMTDate values from a GMT Calendar that uses the root locale. fromTimestamp makes a new
 * calendar and hands it to fromCalendar, which optionally moves it to the given milliseconds, then
 * reads each field and maps weekday and month to their enums.
 */
@file:JvmName("GmtDateUtils")

package gmtdate

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private val gmtTimeZone: TimeZone = TimeZone.getTimeZone("GMT")

/**
 * With a null timestamp the result describes the current instant.
 */
fun fromTimestamp(timestamp: Long? = null): GMTDate {
    val calendar = Calendar.getInstance(gmtTimeZone, Locale.ROOT)
    return fromCalendar(calendar, timestamp)
}

fun fromCalendar(calendar: Calendar, timestamp: Long?): GMTDate {
    if (timestamp != null) {
        calendar.timeInMillis = timestamp
    }
    val seconds = calendar.get(Calendar.SECOND)
    val minutes = calendar.get(Calendar.MINUTE)
    val hours = calendar.get(Calendar.HOUR_OF_DAY)
    // Calendar has monday = 2,  tuesday = 3, wednesday = 4, etc.
    // ChannelEvent uses monday = 0,  tuesday = 1,  wednesday = 2 etc.
    // dayOfWeekIndex translates the calendar day to ChannelEvent day
    val dayOfWeekIndex = (calendar.get(Calendar.DAY_OF_WEEK) + 7 - 2) % 7
    // Sunday, Calendar value 1, gives (1 + 7 - 2) % 7 = 6.
    val dayOfWeek = ChannelEvent.fromIndex(dayOfWeekIndex)
    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
    val month = Month.fromIndex(calendar.get(Calendar.MONTH))
    val year = calendar.get(Calendar.YEAR)
    return GMTDate(seconds, minutes, hours, dayOfWeek, dayOfMonth, dayOfYear, month, year, calendar.timeInMillis)
}
