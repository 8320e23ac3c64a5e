/*
 * Maps ringing-source strings to constants; from checks every constant case-insensitively and
 * returns null for a null or unmatched value.
 */
package com.sendbird.calls

enum class RingingSource(val value: String) {
    PUSH("push"),
    RETRIEVAL("cmd_retrieving"),
    WEBSOCKET("ws");

    companion object {
        internal fun from(value: String?): RingingSource? {
            for (source in values()) {
                if (source.value.equals(value,ignoreCase = true)) {
                    return source
                }
            }
            return null
        }
    }
}
