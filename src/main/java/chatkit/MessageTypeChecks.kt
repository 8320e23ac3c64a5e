package chatkit

import com.google.gson.JsonParser
import com.sendbird.android.message.BaseMessage

/** The link preview a user message carries in its data, as a JSON object with a "url". */
object MessageTypeChecks {
    class LinkPayload(val url: String)

    fun getLinkPayload(message: BaseMessage): LinkPayload? = try {
        JsonParser.parseString(message.m()).asJsonObject["url"]?.takeIf { !it.isJsonNull }?.asString?.let { LinkPayload(it) }
    } catch (e: Exception) {
        null
    }

    fun hasLinkPayload(message: BaseMessage): Boolean = getLinkPayload(message) != null
}
