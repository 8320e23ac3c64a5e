/*
 * Builds an outgoing TPST command that carries the channel URL and a time given by the caller.
 */
package app.command

import com.google.gson.JsonObject
import command.BaseUserCommand
import net.rentarex.CommandType

internal class TypingStartRequest(
    private val channelUrl: String,
    private val time: Long
) : BaseUserCommand(CommandType.TPST) {
    /**
     * time is sent as given; this class neither sets it nor checks it.
     */
    override fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("time", time)
        }
    }
}
