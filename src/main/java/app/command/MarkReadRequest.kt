/*
 * Builds an outgoing READ command whose JSON body holds only the channel URL.
 */
package app.command

import com.google.gson.JsonObject
import command.BaseUserCommand
import net.rentarex.CommandType

internal class MarkReadRequest(
    private val channelUrl: String,
) : BaseUserCommand(CommandType.READ) {
    /**
     * Each call returns a new object, so the caller may change it.
     */
    override fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("channel_url", channelUrl)
        }
    }
}
