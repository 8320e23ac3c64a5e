/*
 * Single-method contract that lets caches be emptied through clear().
 */
package chat.cache

interface Clearable {
    fun clear()
}
