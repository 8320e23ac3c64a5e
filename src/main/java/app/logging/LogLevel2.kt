/*
 * Orders three levels as DEBUG, INFO, ERROR. INFO.isAtLeast(ERROR) is true, and parse("info")
 * gives INFO while unknown names give null.
 */
package app.logging

enum class LogLevel2 {
    DEBUG,
    INFO,
    ERROR;

    fun isAtLeast(requiredLogLevel: LogLevel2) = this.ordinal <= requiredLogLevel.ordinal // levels compare by declaration order

    companion object {
        fun parse(logLevel: String) = kotlin.runCatching { LogLevel2.valueOf(logLevel.uppercase()) }.getOrNull()
    }
}
