/*
 * Each call returns the reader's next string, or null once the enclosing JSON container is
 * exhausted.
 */
package app.liveness2

import com.google.gson.stream.JsonReader

class NextStringSupplier(
    private val reader: JsonReader,
) : Function0<String?> {
    override fun invoke(): String? {
        return if (reader.hasNext()) {
            reader.nextString()
        } else {
            return null
        }
    }
}
