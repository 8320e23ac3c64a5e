/*
 * Builds an outgoing TPEN command that carries the channel URL and a time given by the caller.
 */
package app.command

import com.google.gson.JsonObject
import command.BaseUserCommand
import net.rentarex.CommandType

internal class TypingEndRequest(
    private val channelUrl: String,
    private val time: Long
) : BaseUserCommand(CommandType.TPEN) {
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
