/*
 * Read-only delegate returning the same captured value for every property.
 */
package app.delegates

import kotlin.properties.ReadOnlyProperty

object ValueDelegates {

    fun <T : Any> readOnly(value: T): ReadOnlyProperty<Any, T> {
        return ReadOnlyProperty { _, _ -> value }
    }
}
