/*
 * Converts a Gson JsonObject to a string map in entry order, taking each value either from n() or
 * from its JSON text.
 */
package app.util2

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.i_2

fun JsonObject.toStringMap(): Map<String, String> {
    val map = entrySet().associateBy({ it.key }, { (key, value) ->
        val valueStr = when {
            value.r() && value.l().x() -> {
                val str = value.toString()
                // The length check stops a lone quote character from counting as a quoted string.
                if (str.length >= 2 && str.startsWith("\"") && str.endsWith("\"")) {
                    value.n()
                } else {
                    str
                }
            }

            value.r() -> {
                value.n()
            }

            else -> value.toString()
        }
        valueStr
    })
    val newMap = LinkedHashMap<String, String>()
    map.forEach { (k, v) ->
        i_2.c(newMap, k, v)
    }

    return newMap
}
