/*
 * Declares a sink that prints a tagged message at a level and returns an Int.
 */
package logging

interface Logger2 {
    fun print(level: LogLevel2, tag: String, msg: String): Int
}
