/*
 * Maps app trigger events to the string keys used for parsing and display.
 */
package app.rules

/** The system app trigger events types */
enum class AppEventType(val key: String) {
    NONE(""),
    APP_LAUNCH("launch"),
    APP_EXIT("exit"),
    APP_CRASH("crash");

    override fun toString(): String = key

    companion object {
        /**
         * Throws NoSuchElementException when no event's key equals value exactly.
         */
        fun fromKey(value: String): AppEventType = values().first { it.key == value }
    }
}
