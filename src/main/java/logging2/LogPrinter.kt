/*
 * Writes a tagged message at a given level and returns an Int result.
 */
package logging2

interface LogPrinter {
    fun print(level: LogLevel2, tag: String, msg: String): Int
}
