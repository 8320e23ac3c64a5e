/*
 * Counts whole years between two dates by turning each Date into a LocalDate; a null or
 * unparseable date makes the count 0.
 */
package app.extensions

import android.os.Build
import androidx.annotation.RequiresApi
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

fun yearsBetween(startDate: Date?, endDate: Date?): Int {
    val start = toLocalDate(startDate)
    val end = toLocalDate(endDate)
    if (start != null && end != null) {
        // Only complete years count: 2000-05-10 to 2020-05-09 gives 19.
        return Period.between(start, end).years
    }
    return 0
}

@RequiresApi(Build.VERSION_CODES.O)
fun toLocalDate(
    geboren: Date?
): LocalDate? {
    return try {
        // The Date is formatted and then parsed back with this same English pattern, so only its
        // day, month and year reach the LocalDate.
        val pattern = "EEE dd MMM yyyy HH:mm:ss 'GMT'"
        val logDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        LocalDate.parse(
            logDateFormat.format(geboren),
            DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
