/*
 * Returns the reader's next string while the current array or object has elements, otherwise null.
 */
package app.liveness2

import com.google.gson.stream.JsonReader

class JsonStringReader(
    val reader: JsonReader
) : () -> String? {
    override fun invoke(): String? {
        return if (reader.hasNext()) {
            reader.nextString()
        } else {
            null
        }
    }
}
