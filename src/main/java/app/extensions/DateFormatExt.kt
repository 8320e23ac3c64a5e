/*
 * Formats a nullable Date in US locale, returning an empty string when the date is null.
 */
package app.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date?.formatDate(format: String, timeZone: TimeZone?): String {
    return this?.run {
        SimpleDateFormat(format, Locale.US).apply {
            // A null zone leaves the formatter's default zone in place.
            timeZone?.let { this.timeZone = it }
        }.format(this)
    } ?: ""
}
