/*
 * Defines the log levels and ranks them by order, from INTERNAL at 0 up to NONE at
 * Integer.MAX_VALUE. It also converts each level to and from ExternalLogLevel.
 */
package logging2

import logging.ExternalLogLevel

enum class LogLevel2(val order: Int) {
    INTERNAL(0),
    DEV(1),
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(Integer.MAX_VALUE),
    ;

    fun toExternalLevel(): ExternalLogLevel {
        return when(this) {
            // This mapping loses information: INTERNAL and DEV become VERBOSE, so converting them
            // out and back yields VERBOSE.
            VERBOSE, DEV, INTERNAL -> ExternalLogLevel.VERBOSE
            DEBUG -> ExternalLogLevel.DEBUG
            INFO -> ExternalLogLevel.INFO
            WARN -> ExternalLogLevel.WARN
            ERROR -> ExternalLogLevel.ERROR
            NONE -> ExternalLogLevel.NONE
        }
    }

    companion object {
        /**
         * Each external level maps to the level of the same name, so INTERNAL and DEV are never
         * produced here.
         */
        fun fromExternalLevel(level: ExternalLogLevel): LogLevel2 {
            return when (level) {
                ExternalLogLevel.VERBOSE -> VERBOSE
                ExternalLogLevel.DEBUG -> DEBUG
                ExternalLogLevel.INFO -> INFO
                ExternalLogLevel.WARN -> WARN
                ExternalLogLevel.ERROR -> ERROR
                ExternalLogLevel.NONE -> NONE
            }
        }
    }
}
