/*
 * Parses an ENTR payload for the channel, its participant count, the enter and edge timestamps and
 * the subchannel.
 */
package app.command

import com.sendbird.android.auth.internal.utils.getIntOrNull
import com.sendbird.android.auth.internal.utils.getLong
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import command.BaseCommand
import net.rentarex.CommandType

internal class EnterChannelCommand2(payload: String) : BaseCommand(CommandType.ENTR, payload) {
    private val channelUrl: String = getStringOrDefault(json, "channel_url", "")
    /**
     * Null rather than zero when participant_count is missing, so a missing count can be told
     * apart from an empty channel.
     */
    val participantCount: Int? = getIntOrNull(json, "participant_count")
    /**
     * A missing timestamp falls back to 0, and a missing string to an empty string.
     */
    private val enterTs: Long = getLong(json, "enter_ts", 0L)
    val edgeTs: Long = getLong(json, "edge_ts", 0L)
    private val subchannelId: String = getStringOrDefault(json, "subchannel_id", "")

}
