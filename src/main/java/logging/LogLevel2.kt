/*
 * Mirrors the external LogLevel with a local order value, adding INTERNAL and DEV below VERBOSE;
 * NONE uses Int.MAX_VALUE so it ranks above every other level.
 */
package logging

import com.sendbird.android.LogLevel

enum class LogLevel2(val order: Int) {
    INTERNAL(0), DEV(1),
    VERBOSE(2),
    DEBUG(3), INFO(4), WARN(5), ERROR(6),
    NONE(Int.MAX_VALUE);

    companion object {
        fun fromExternalLevel(level: LogLevel): LogLevel2 = when (level) {
            LogLevel.VERBOSE -> VERBOSE
            LogLevel.DEBUG -> DEBUG
            LogLevel.INFO -> INFO
            LogLevel.WARN -> WARN
            LogLevel.ERROR -> ERROR
            LogLevel.NONE -> NONE
        }
    }

    fun toExternalLevel(): LogLevel {
        return when(this) {
            // These three collapse to VERBOSE, so INTERNAL or DEV come back as VERBOSE after a
            // round trip.
            INTERNAL, DEV, VERBOSE -> LogLevel.VERBOSE
            DEBUG -> LogLevel.DEBUG
            INFO -> LogLevel.INFO
            WARN -> LogLevel.WARN
            ERROR -> LogLevel.ERROR
            NONE -> LogLevel.NONE
        }
    }
}
