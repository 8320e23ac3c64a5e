/*
 * Parses a member count payload into group and open channel entries, built once at construction
 * from the group_channels and open_channels arrays.
 */
package app.command

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getIntOrNull
import com.sendbird.android.auth.internal.utils.getJsonObjectListOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull
import core.BaseCommand
import net.rentarex.CommandType

class MemberCountCommand(payload: String) : BaseCommand(CommandType.MCNT, payload) {
    /**
     * Entries missing channel_url or ts are dropped by mapNotNull instead of failing the whole
     * command; a missing array gives an empty list.
     */
    val groupChannels: List<GroupChannelMemberCountData> = payloadJson.getJsonObjectListOrDefault("group_channels", emptyList()).mapNotNull {
        val obj: JsonObject = it
        val channelUrl: String? = obj.getStringOrNull("channel_url")
        var result: GroupChannelMemberCountData? = null
        if (channelUrl != null) {
            val ts: Long? = obj.getLongOrNull("ts")
            if (ts != null) {
                result = GroupChannelMemberCountData(obj, channelUrl, ts)
            }
        }
        result
    }
    /**
     * Open channel entries also need participant_count; an entry with a URL and ts but no
     * participant count is skipped.
     */
    val openChannels: List<MemberCountData> = payloadJson.getJsonObjectListOrDefault("open_channels", emptyList()).mapNotNull {
        val obj: JsonObject = it
        val channelUrl: String? = obj.getStringOrNull("channel_url")
        var result: MemberCountData? = null
        if (channelUrl != null) {
            val ts: Long? = obj.getLongOrNull("ts")
            if (ts != null) {
                val participantCount: Int? = obj.getIntOrNull("participant_count")
                if (participantCount != null) {
                    result = MemberCountData(obj, channelUrl, ts, participantCount)
                }
            }
        }
        result
    }
}
