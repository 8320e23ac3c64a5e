/*
 * Maps the AND/OR operators that join conditions to string keys.
 */
package app.rules

enum class LogicOperator(val key: String) {
    NONE(""),
    AND("and"),
    OR("or");

    companion object {
        fun fromKey(value: String) = values().first { it.key == value }
    }

    /**
     * Substitutes default when this is NONE, the unset value.
     */
    fun orElse(default: LogicOperator) = if (this != NONE) this else default
}
