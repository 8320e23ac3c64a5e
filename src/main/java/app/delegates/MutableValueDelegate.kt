/*
 * Property delegate keeping one value per delegate instance, starting at initial; the owning
 * object and property are ignored.
 */
package app.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MutableValueDelegate<V>(private val initial: V) : ReadWriteProperty<Any, V> {

    private var value: V = initial

    override operator fun getValue(thisRef: Any, property: KProperty<*>): V = value

    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        this.value = value
    }
}
