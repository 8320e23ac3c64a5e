package message

/**
 * Filter for the optional message payload fields to request
 */
data class MessagePayloadFilter(
    /**
     * Indicates whether to fetch the sorted meta array.
     * If this value is true, the field is fetched.
     */
    var includeMetaArray: Boolean = false,
    /**
     * Indicates whether to fetch the reactions summary.
     * If this value is true, the field is fetched.
     */
    var includeReactions: Boolean = false,
    /**
     * Indicates whether to fetch the parent_message_info field.
     * If this value is true, the field is fetched.
     */
    var includeParentMessageInfo: Boolean = false,
    /**
     * Indicates whether to fetch the thread_info field.
     * If this value is true, the field is fetched.
     */
    var includeThreadInfo: Boolean = false,
) {
    /**
     * all() builds a new instance on each call, so callers can change its var fields without
     * affecting other filters. clone() copies only Boolean fields, so changing the copy never
     * changes the original.
     */
    companion object {
        /**
         * Returns MessagePayloadFilter with all fields true:
         *
         * - includeMetaArray: true
         * - includeReactions: true
         * - includeParentMessageInfo: true
         * - includeThreadInfo: true
         *
         * @return MessagePayloadFilter instance with all features enabled
         */
        fun all(): MessagePayloadFilter =
            MessagePayloadFilter(
                includeMetaArray = true,
                includeReactions = true,
                includeParentMessageInfo = true,
                includeThreadInfo = true
            )
    }

    /**
     * Returns a copy of this MessagePayloadFilter.
     *
     * @return MessagePayloadFilter instance with the same settings
     */
    fun clone(): MessagePayloadFilter = copy()
}
