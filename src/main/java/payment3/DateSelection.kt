/*
 * Holds a date range that may be only partly chosen; isComplete is true once both ends are set,
 * and only then does daysBetween give a number.
 */
package payment3

import java.time.LocalDate
import java.time.temporal.ChronoUnit

data class DateSelection(
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null
) {
    val hasStartDate: Boolean
        get() = startDate != null
    val hasEndDate: Boolean
        get() = endDate != null
    val isComplete: Boolean
        get() = hasStartDate && hasEndDate

    // Computed once per instance; the range is immutable
    val daysBetween: Long? by lazy(LazyThreadSafetyMode.NONE) {
        if (startDate != null && endDate != null)
            // Jan 1 to Jan 3 gives 2; an end before the start gives a negative count.
            ChronoUnit.DAYS.between(startDate, endDate)
        else null
    }
}
