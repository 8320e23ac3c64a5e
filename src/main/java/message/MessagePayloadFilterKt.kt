/*
 * Copies each true flag of a MessagePayloadFilter into this map as the string "true" under its
 * request key. False flags add nothing and leave any existing entry for that key in place.
 */
package message

internal fun MutableMap<String, String>.applyTo(messagePayloadFilter: MessagePayloadFilter) {
    if (messagePayloadFilter.includeMetaArray) this["with_sorted_meta_array"] = "true"
    if (messagePayloadFilter.includeReactions) this[KEY_INCLUDE_REACTIONS] = "true"
    if (messagePayloadFilter.includeThreadInfo) this[KEY_INCLUDE_THREAD_INFO] = "true"
    if (messagePayloadFilter.includeParentMessageInfo) this[KEY_INCLUDE_PARENT_MESSAGE_INFO] = "true"
}

private const val KEY_INCLUDE_REACTIONS = "include_reactions_summary"
private const val KEY_INCLUDE_THREAD_INFO = "include_thread_info"
private const val KEY_INCLUDE_PARENT_MESSAGE_INFO = "include_parent_message_info"
