/*
 * Splits a message into chunks of at most 2000 characters and sends each chunk to Android's Log at
 * the priority that matches its LogLevel2. Every chunk after the first gets a "Cont(n) " prefix.
 * print adds up the Int values that the Log calls return.
 */
package logging2

import android.util.Log
import java.util.Locale
import kotlin.math.min

class AndroidLogPrinter : LogPrinter {
    override fun print(level: LogLevel2, tag: String, msg: String): Int {
        var result = 0
        var start = 0
        var chunkIndex = 0

        // Prints the message in chunks of at most 2000 characters
        while (start < msg.length) {
            val rem = msg.length - start
            val maxChunk = 2000
            val count = min(rem, maxChunk)

            result += printChunk(level, tag, msg, start, count, chunkIndex)

            start+= count
            chunkIndex++
        }

        return result
    }

    private companion object {
        private fun printChunk(
            level: LogLevel2,
            tag: String,
            msg: String,
            start: Int,
            count: Int,
            chunkIndex: Int,
        ): Int = when (level) {
            LogLevel2.VERBOSE -> Log.v(tag, buildMsg(msg, start, count, chunkIndex))
            // DEV, DEBUG and INTERNAL all share debug priority.
            LogLevel2.DEV, LogLevel2.DEBUG, LogLevel2.INTERNAL -> Log.d(tag, buildMsg(msg, start, count, chunkIndex))
            LogLevel2.INFO -> Log.i(tag, buildMsg(msg, start, count, chunkIndex))
            LogLevel2.WARN -> Log.w(tag, buildMsg(msg, start, count, chunkIndex))
            LogLevel2.ERROR -> Log.e(tag, buildMsg(msg, start, count, chunkIndex))
            // NONE is rejected, so callers must filter it out before printing. With an empty
            // message the loop never runs and no exception is thrown.
            LogLevel2.NONE -> throw IllegalArgumentException(String.format("unexpected level %s in print.", level))
        }

        private fun buildMsg(msg: String, start: Int, count: Int, chunkIndex: Int): String {
            return buildString {
                if (chunkIndex > 0)
                    // Locale.US keeps the chunk number in ASCII digits whatever the device locale
                    // is.
                    append(String.format(Locale.US, "Cont(%d) ", chunkIndex))
                append(
                    msg.substring(
                        startIndex = start,
                        endIndex = start + count,
                    )
                )
            }
        }
    }
}
