/*
 * Builds an outgoing enter-channel command whose JSON carries only the channel URL.
 */
package app.command

import com.google.gson.JsonObject
import core.BaseUserCommand
import net.rentarex.CommandType

class EnterChannelCommand(private val channelUrl: String): BaseUserCommand(CommandType.ENTR) {
    override fun toJson(): JsonObject = JsonObject().apply {
        addProperty("channel_url", channelUrl)
    }
}
