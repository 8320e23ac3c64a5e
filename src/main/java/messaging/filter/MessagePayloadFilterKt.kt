/*
 * Puts one parameter with the value true for each enabled flag and adds nothing for false flags;
 * put replaces any value already under the same key.
 */
package messaging.filter

public fun MutableMap<String, String>.addFilterParams(messagePayloadFilter: MessagePayloadFilter) {

    if (messagePayloadFilter.includeMetaArray)
        put("with_sorted_meta_array", "true")

    if (messagePayloadFilter.includeReactions)
        put("include_reactions_summary", "true")

    if (messagePayloadFilter.includeThreadInfo)
        put("include_thread_info", "true")

    if (messagePayloadFilter.includeParentMessageInfo)
        put("include_parent_message_info", "true")
}
