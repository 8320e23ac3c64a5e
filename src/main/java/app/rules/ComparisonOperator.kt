/*
 * Maps comparison operators to short string keys, with NONE treated as unset.
 */
package app.rules

enum class ComparisonOperator(val key: String) {
    NONE(""),
    EQUAL("equal"),
    NOT_EQUAL("ne"),
    GREATER_THAN("gt"),
    EQUAL_OR_GREATER_THAN("gte"),
    LOWER_THAN("lt"),
    EQUAL_OR_LOWER_THAN("lte");

    companion object {
        /**
         * Throws NoSuchElementException for an unknown key.
         */
        fun fromKey(value: String) = values().first { it.key == value }
    }

    /**
     * Returns this unless it is NONE, so NONE.orElse(EQUAL) gives EQUAL.
     */
    fun orElse(default: ComparisonOperator) = if (this != NONE) this else default
}
