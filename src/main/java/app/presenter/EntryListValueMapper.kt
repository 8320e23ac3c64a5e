/*
 * Returns a map entry's value cast to a list; a null or non-list value makes the cast throw.
 */
package app.presenter

object EntryListValueMapper : (Map.Entry<*, *>) -> List<*> {
    override fun invoke(entry: Map.Entry<*, *>): List<*> = entry.value as List<*>
}
