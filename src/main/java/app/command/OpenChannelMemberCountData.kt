/*
 * Holds one open channel's participant count at a timestamp, together with its JSON.
 */
package app.command

import com.google.gson.JsonObject

internal data class OpenChannelMemberCountData(
    private val obj: JsonObject,
    val channelUrl: String,
    val ts: Long,
    val participantCount: Int
)
