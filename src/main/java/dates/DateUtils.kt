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

/** Whole days from [start] to [end], the end day not counted: 1 to 3 March gives 2. */
fun daysBetween(start: LocalDate, end: LocalDate): Long = java.time.temporal.ChronoUnit.DAYS.between(start, end)

/** This date as a local date-time in the device's time zone. */
fun Date.toLocalDateTime(): LocalDateTime = DateUtils.toLocalDateTime(this)
