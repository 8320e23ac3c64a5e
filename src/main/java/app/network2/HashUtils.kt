package app.network2

// Hash helpers that combine values with a 17/31 hash builder
object HashUtils {

    // Helper for double hash (raw long bits)
    private fun hashDouble(value: Double) = hashLong(java.lang.Double.doubleToRawLongBits(value))

    // Core hash combiner: starts at 17 and multiplies by 31 per value
    @JvmStatic
    fun hashValues(vararg values: Any?): Int {
        // Example: hashValues(1, null) = 31 * (31 * 17 + 1) + 0 = 16368.
        var result = 17
        for (element in values) {
            // A null adds 0 but still multiplies the running result, so argument order and
            // position change the hash.
            result = 31 * result + (element?.let { hashObject(it) } ?: 0)
        }
        return result
    }

    // Folds a long into an int
    private fun hashLong(value: Long) = (value xor (value ushr 32)).toInt()

    // Hashes boxed primitives by value, other objects by hashCode()
    private fun hashObject(element: Any) = when (element) {
        is Int -> element
        is Char -> element.code
        is Short -> element.toInt()
        is Byte -> element.toInt()
        is Boolean -> if (element) 1231 else 1237
        is Long -> hashLong(element)
        is Double -> hashDouble(element)
        is Float -> java.lang.Float.floatToRawIntBits(element)
        else -> element.hashCode() // Fallback for String, Map, Object, etc.
    }
}
