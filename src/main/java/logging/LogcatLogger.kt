/*
 * Prints a message to Android's Log in chunks of at most 2000 characters at a priority picked from
 * the level, and returns the sum of the Log call results.
 */
package logging

import android.util.Log
import java.util.Locale
import kotlin.math.min

class LogcatLogger : Logger2 {
    override fun print(level: LogLevel2, tag: String, msg: String): Int {
        var result = 0
        var i = 0
        var start = 0
        // An empty message skips the loop and returns 0. A 4500-character message gives chunks of
        // 2000, 2000 and 500 with i at 0, 1 and 2.
        while (start < msg.length) {
            val length = min(msg.length - start, MAX_SUPPORTED_MESSAGE_LENGTH)
            result += printLine(level, tag, msg, start, length, i)
            i++
            start += length
        }

        return result
    }

    companion object {
        /**
         * Maximum message length printed by a single Android log call.
         */
        private const val MAX_SUPPORTED_MESSAGE_LENGTH = 2000

        private fun printLine(
            level: LogLevel2,
            tag: String,
            msg: String,
            offset: Int,
            length: Int,
            order: Int,
        ): Int {
            val strBuilder = StringBuilder()
            // Later chunks get a prefix such as "Cont(1) ", so those lines are a few characters
            // longer than the 2000 limit.
            if (order > 0) {
                // indicate that this line is continuation of previous one
                strBuilder.append(String.format(Locale.US, "Cont(%d) ", order))
            }

            strBuilder.append(msg.substring(offset, offset + length))
            val logData = strBuilder.toString()

            // DEV and INTERNAL are sent as debug; NONE reaches the else branch and throws
            // IllegalArgumentException.
            return when (level) {
                LogLevel2.VERBOSE -> Log.v(tag, logData)
                LogLevel2.DEBUG,
                LogLevel2.DEV,
                LogLevel2.INTERNAL,
                    -> Log.d(tag, logData)
                LogLevel2.INFO -> Log.i(tag, logData)
                LogLevel2.WARN -> Log.w(tag, logData)
                LogLevel2.ERROR -> Log.e(tag, logData)
                else -> throw IllegalArgumentException(
                    String.format("unexpected level %s in print.", level)
                )
            }
        }
    }
}
