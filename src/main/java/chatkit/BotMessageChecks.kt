package chatkit

import com.google.gson.JsonParser
import com.sendbird.android.message.BaseMessage

/**
 * Reads the "type" of the JSON a desk message carries in its data. TICKET_* types are the desk's
 * own ticket events, which the chat list leaves out.
 */
object BotMessageChecks {
    private fun typeOf(message: BaseMessage): String? = try {
        JsonParser.parseString(message.m()).asJsonObject["type"]?.takeIf { !it.isJsonNull }?.asString
    } catch (e: Exception) {
        null
    }

    fun isHiddenMessage(message: BaseMessage): Boolean = typeOf(message)?.startsWith("TICKET_") == true
}
