/*
 * Combines any number of values into one hash with the 17 and 31 multiply-add scheme, hashing
 * primitives from their numeric value or bits.
 */
package app.util2

object HashCodes {

    @JvmStatic
    fun hashAll(vararg objects: Any?): Int {
        var h = 17
        objects.forEach {
            // Null adds 0: hashAll(1, null) is 31 * (31 * 17 + 1) + 0 = 16368.
            val dataHash = if (it is Any) hashOf(it) else 0
            h = 31 * h + dataHash
        }
        return h
    }

    private fun hashOf(obj: Any): Int =
        when (obj) {
            is Double -> hashDouble(obj)
            is Int, is Short, is Byte -> (obj as Number).toInt()
            is Char -> obj.code
            is Boolean -> obj.hashCode()
            is Float -> obj.toRawBits()
            is Long -> hashLong(obj)
            else -> obj.hashCode()
        }

    private fun hashDouble(obj: Double): Int {
        val bits = obj.toRawBits()
        return hashLong(bits)
    }

    private fun hashLong(obj: Long): Int {
        return (obj xor (obj ushr 32)).toInt()
    }
}
