/*
 * Holds string-keyed values; put replaces any existing value stored under that key.
 */
package app.model

class AttributeMap {
    private val values: HashMap<String, Any> = hashMapOf()

    fun put(key: String, value: Any) {
        values[key] = value
    }
}
