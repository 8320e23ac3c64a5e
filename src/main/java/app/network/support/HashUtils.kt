/*
 * Combines values into one order-sensitive Int hash, starting at 17 and multiplying by 31 per
 * element, with each null adding 0.
 */
package app.network.support

internal object HashUtils {
    /** Returns a hash value for specified arguments. */
    @JvmStatic
    fun hashValues(vararg values: Any?): Int {
        var result = 17
        // Int arithmetic wraps on overflow. For example, hashValues(1, null) gives (17*31+1)*31+0
        // = 16368.
        for (element in values) result = 31 * result + if (element != null) hashObject(element) else 0
        return result
    }

    private fun hashObject(value: Any): Int = when (value) {
        is Int -> value
        is Long -> hashLong(value)
        is Short -> value.toInt()
        is Byte -> value.toInt()
        is Char -> value.code
        is Boolean -> if (value) 1231 else 1237
        is Float -> java.lang.Float.floatToRawIntBits(value)
        is Double -> hashDouble(value)
        else -> value.hashCode()
    }

    /**
     * Folds the high 32 bits into the low ones, so 1L shl 32 hashes to 1.
     */
    private fun hashLong(value: Long): Int = (value xor (value ushr 32)).toInt()

    private fun hashDouble(value: Double): Int = hashLong(java.lang.Double.doubleToRawLongBits(value))
}
