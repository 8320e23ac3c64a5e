/*
 * Maps each kind of rule condition to its string key.
 */
package app.rules

enum class ConditionType(val key: String) {
    NONE(""),
    SYSTEM_EVENT("system"),
    APP_VERSION("appVersion"),
    DATE("date"),
    FIRST_LAUNCH("firstLaunch"),
    USER_LANGUAGE("userLanguage"),
    OCCURRENCE("occurrences"),
    TARGETING("targeting"),
    TIME("time"),
    TIME_SPENT("timeSpent"),
    CUSTOM_VARIABLE("customVariable");

    companion object {
        /**
         * Matches keys case-sensitively, so "AppVersion" throws NoSuchElementException rather than
         * yielding APP_VERSION.
         */
        fun fromKey(value: String) = values().first { it.key == value }
    }
}
