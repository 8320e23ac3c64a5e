package chat.session

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage

/**
 * Sorts desk messages by what their data (a JSON object) carries: bot answers ("results"), bot
 * carousels ("carousel"), the desk's closure inquiry and link previews. Unreadable data counts as
 * none of them.
 */
object MessageHelper {
    /** A link preview read from a message's data. */
    class MessageDetail(val url: String?, val title: String?, val domainName: String?, val imageUrl: String?)

    private fun dataOf(message: BaseMessage): JsonObject? = try {
        JsonParser.parseString(message.m()).asJsonObject
    } catch (e: Exception) {
        null
    }

    private fun JsonObject.text(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun inquiryState(message: BaseMessage): String? = dataOf(message)
        ?.takeIf { it.text("type") == "SENDBIRD_DESK_INQUIRE_TICKET_CLOSURE" }
        ?.get("body")?.takeIf { it.isJsonObject }?.asJsonObject?.text("state")

    fun isInquireClosure(message: BaseMessage): Boolean =
        dataOf(message)?.text("type") == "SENDBIRD_DESK_INQUIRE_TICKET_CLOSURE"

    /** The inquiry still waits for the customer's answer. */
    fun isClosureInquiry(message: BaseMessage): Boolean = inquiryState(message) == "WAITING"

    fun isYesAnswer(message: BaseMessage): Boolean = inquiryState(message) == "CONFIRMED"

    fun isBotCarousel(message: BaseMessage): Boolean = dataOf(message)?.has("carousel") == true

    fun isBotMessage(message: BaseMessage): Boolean = dataOf(message)?.has("results") == true

    /** Call results arrive as a plugin on the message. */
    fun isAgentCall(message: BaseMessage): Boolean = (message as? UserMessage)?.A0()?.isNotEmpty() == true

    fun isCallMessage(message: BaseMessage): Boolean = isAgentCall(message)

    fun isAdminNotice(message: BaseMessage): Boolean = message.n() == "SENDBIRD_DESK_ADMIN_MESSAGE_CUSTOM_TYPE"

    fun isUrlPreviewMessage(message: BaseMessage): Boolean = dataOf(message)?.has("url") == true

    fun getMessageDetail(message: BaseMessage): MessageDetail? = dataOf(message)?.let {
        MessageDetail(it.text("url"), it.text("title"), it.text("domain_name"), it.text("image_url"))
    }

    fun isDetailAvailable(message: BaseMessage): Boolean = getMessageDetail(message)?.title != null
}
