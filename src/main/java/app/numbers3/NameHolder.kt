/*
 * Wraps one immutable name string and exposes it through getName.
 */
package app.numbers3

internal class NameHolder (
    private val name: String
) {
    fun getName(): String {
        return name
    }
}
