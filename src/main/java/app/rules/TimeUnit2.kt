/*
 * Maps time units from second to year to their string keys.
 */
package app.rules

enum class TimeUnit2(val key: String) {
    NONE(""),
    SECOND("second"),
    MINUTE("minute"),
    HOUR("hour"),
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    YEAR("year");

    companion object {
        /**
         * Throws NoSuchElementException if no unit's key matches value exactly.
         */
        fun fromKey(value: String) = values().first { it.key == value }
    }
}
