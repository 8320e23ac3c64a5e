/*
 * Pairs a group channel's raw count JSON with its extracted URL and timestamp.
 */
package app.command

import com.google.gson.JsonObject

data class GroupChannelMemberCountData(
    val obj: JsonObject,
    val channelUrl: String,
    val ts: Long
)
