/*
 * Parses an EXIT payload for the channel, participant count, edge timestamp and subchannel, all
 * kept private.
 */
package app.command

import com.sendbird.android.auth.internal.utils.getIntOrNull
import com.sendbird.android.auth.internal.utils.getLong
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import command.BaseCommand
import net.rentarex.CommandType

internal class ExitChannelCommand(payload: String) : BaseCommand(CommandType.EXIT, payload) {
    private val channelUrl: String = getStringOrDefault(json, "channel_url", "")
    /**
     * Null, not zero, when participant_count is missing.
     */
    private val participantCount: Int? = getIntOrNull(json, "participant_count")
    /**
     * 0 when edge_ts is missing.
     */
    private val edgeTs: Long = getLong(json, "edge_ts", 0L)
    private val subchannelId: String = getStringOrDefault(json, "subchannel_id", "")
}
