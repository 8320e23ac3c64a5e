/*
 * Runs block on the receiver while holding its monitor, returning block's result.
 */
package app.util2

fun <T : Any, R> T.withLock(block: (T) -> R): R = synchronized(this) {
    block(this)
}
