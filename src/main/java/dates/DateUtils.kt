package dates

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/** Dates of the payment history in the device's time zone, and the day labels of its monthly chart. */
object DateUtils {
    @JvmStatic
    fun toLocalDate(date: Date): LocalDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

    @JvmStatic
    fun toLocalDateTime(date: Date): LocalDateTime = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()

    /** One label per day of a month: "1" to "31". */
    @JvmStatic
    fun dayLabels(): List<String> = (1..31).map { it.toString() }
}
