/*
 * Holds the calendar fields of one GMT instant plus its epoch-millisecond timestamp; ordering
 * compares timestamps only.
 */
package gmtdate

data class GMTDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: ChannelEvent,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GMTDate> {

    override fun compareTo(other: GMTDate): Int {
        return timestamp.compareTo(other.timestamp)
    }

    companion object {
        /**
         * Fields for timestamp zero, built through fromTimestamp.
         */
        private val EPOCH: GMTDate = fromTimestamp(0L)
    }
}
