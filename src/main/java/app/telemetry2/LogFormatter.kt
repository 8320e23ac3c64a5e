/*
 * Single-method interface that turns a list of log lines into one string.
 */
package app.telemetry2

fun interface LogFormatter {
    fun format(logs : List<String>) : String
}
