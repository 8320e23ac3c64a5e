/*
 * Builds an outgoing MACK command that acknowledges one message by its channel URL and message id.
 */
package app.command

import com.google.gson.JsonObject
import command.BaseUserCommand
import net.rentarex.CommandType

internal class MessageAckRequest(
    private val channelUrl: String,
    private val msgId: Long
) : BaseUserCommand(CommandType.MACK) {
    /**
     * Each call builds a new object with both fields, such as channel_url plus msg_id 42.
     */
    override fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("msg_id", msgId)
        }
    }
}
