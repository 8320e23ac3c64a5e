package calendar

import java.time.LocalDate
import java.time.YearMonth
import payment3.DateSelection

/** The custom-period picker's range: which end a tapped day sets, and where the range band crosses month edges. */
object DateRangeSelector {
    /** [date] becomes the start of [selection] when [isSelectingFrom], otherwise its end. */
    fun updateSelection(date: LocalDate, selection: DateSelection, isSelectingFrom: Boolean): DateSelection =
        if (isSelectingFrom) selection.copy(startDate = date) else selection.copy(endDate = date)

    /** Whether the range [start]..[end] runs on into the month after in-date [date]'s own month (so its cell gets the band). */
    fun isInRange(date: LocalDate, start: LocalDate, end: LocalDate): Boolean {
        if (YearMonth.from(start) == YearMonth.from(end)) return false
        val firstOfNextMonth = YearMonth.from(date).plusMonths(1).atDay(1)
        return firstOfNextMonth in start..end && start != firstOfNextMonth
    }

    /** Whether the range [start]..[end] comes from the month before out-date [date]'s own month (so its cell gets the band). */
    fun isOutOfRange(date: LocalDate, start: LocalDate, end: LocalDate): Boolean {
        if (YearMonth.from(start) == YearMonth.from(end)) return false
        val lastOfPreviousMonth = YearMonth.from(date).minusMonths(1).atEndOfMonth()
        return lastOfPreviousMonth in start..end && end != lastOfPreviousMonth
    }
}
