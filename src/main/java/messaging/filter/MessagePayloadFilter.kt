/*
 * Immutable set of four flags that choose which extra message details to ask for; every flag
 * defaults to false.
 */
package messaging.filter

public data class MessagePayloadFilter(
    val includeMetaArray: Boolean = false,
    val includeReactions: Boolean = false,
    val includeParentMessageInfo: Boolean = false,
    val includeThreadInfo: Boolean = false,
) {

    /**
     * Returns the same value as the default constructor, because it resets all four flags to
     * false.
     */
    public fun withAllFalse(): MessagePayloadFilter {
        return copy(
            includeMetaArray = false,
            includeReactions = false,
            includeParentMessageInfo = false,
            includeThreadInfo = false
        )
    }

    companion object {
        /**
         * The opposite of withAllFalse: all four flags are true, so addFilterParams puts all four
         * keys.
         */
        fun createWithAllFlags() : MessagePayloadFilter {
            return MessagePayloadFilter(
                includeMetaArray = true,
                includeReactions = true,
                includeParentMessageInfo = true,
                includeThreadInfo = true
            )
        }
    }

}
