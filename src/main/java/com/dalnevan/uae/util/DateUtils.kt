package com.dalnevan.uae.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Date helpers: message times, days until a date, and dates from timestamps or text. */
object DateUtils {
    @JvmStatic fun currentDate(): Date = Date()

    @JvmStatic fun toDate(millis: Long): Date = Date(millis)

    /** The start of the day a scanned document gives (month 1 to 12). */
    @JvmStatic fun toDate(date: com.microblink.results.date.Date): Date =
        Calendar.getInstance().apply { clear(); set(date.year, date.month - 1, date.day) }.time

    /** A date written "dd/MM/yyyy"; null when the text is no such date. */
    @JvmStatic
    fun parseDate(text: String?): Date? =
        text?.let { runCatching { SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { isLenient = false }.parse(it) }.getOrNull() }

    /** [date] at the start of its day; null stays null. */
    @JvmStatic
    fun normalizeDate(date: Date?): Date? = date?.let { startOfDay(it.time).time }

    @JvmStatic
    fun getDayOfMonth(date: Date): Int = Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_MONTH)

    /** Whole days from today to [date]'s day; 0 without a date, negative once it has passed. */
    @JvmStatic
    fun daysUntil(date: Date?): Int {
        if (date == null) return 0
        val diff = startOfDay(date.time).timeInMillis - startOfDay(System.currentTimeMillis()).timeInMillis
        return Math.round(diff.toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
    }

    /** The day of the month, the weekday name and the month name of [millis], for the usage date-range tabs. */
    @JvmStatic fun getDayNumber(millis: Long): String = SimpleDateFormat("dd", Locale.getDefault()).format(Date(millis))

    @JvmStatic fun getDayName(millis: Long): String = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date(millis))

    @JvmStatic fun getMonthName(millis: Long): String = SimpleDateFormat("MMMM", Locale.getDefault()).format(Date(millis))

    /** How long ago [date] was, like "5 minutes ago"; empty without a date. */
    @JvmStatic fun formatElapsedTime(date: Date?): String =
        if (date == null) "" else android.text.format.DateUtils.getRelativeTimeSpanString(date.time).toString()

    @JvmStatic fun isToday(millis: Long): Boolean = isSameDay(millis, System.currentTimeMillis())

    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean = startOfDay(first).timeInMillis == startOfDay(second).timeInMillis

    /** The time of day of [millis], like "14:05". */
    @JvmStatic
    fun formatTime(millis: Long): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(millis))

    /** The date of [millis], like "14 Dec 2026". */
    @JvmStatic
    fun formatDate(context: Context?, millis: Long): String = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(millis))

    /** A date the server sends as text (an inbox message's): formatted when it is a timestamp, else shown as it came. */
    @JvmStatic
    fun formatDate(context: Context?, date: String?): String = date?.toLongOrNull()?.let { formatDate(context, it) } ?: date.orEmpty()

    private fun startOfDay(millis: Long): Calendar = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
}
