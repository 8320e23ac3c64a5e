/*
 * Pairs a tag type with a string value. Equality and hashing compare both fields, so tags with the
 * same type and value match as set members and map keys.
 */
package locale

import java.io.Serializable

class LocaleTag(
    val type: TagType,
    val value: String
) : Serializable {
    enum class TagType(val label: String) {
        LANGUAGE("language")
    }

    override fun equals(other: Any?): Boolean {
        if (other !is LocaleTag) return false
        return type == other.type && value == other.value
    }

    override fun hashCode(): Int {
        return type.hashCode() * 31 + value.hashCode()
    }

    internal companion object
}
