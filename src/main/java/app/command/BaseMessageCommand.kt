/*
 * Builds the JSON fields shared by outgoing message commands. The sealed base class holds the
 * common message attributes, and toBaseJson turns them into a JsonObject that subclasses such as
 * FileMessageCommand extend with their own keys. Optional parts are written only when set:
 * mentioned ids go only with a USERS mention, and the push, reply and pin keys appear only when
 * not at their defaults.
 */
package app.command

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.putCollectionIfNotEmpty
import com.sendbird.android.auth.internal.utils.putIf
import com.sendbird.android.auth.internal.utils.putValue
import com.sendbird.android.auth.internal.utils.toJsonArray
import com.sendbird.android.message.AppleCriticalAlertOptions
import com.sendbird.android.message.MentionType
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.message.PushOption
import core.BaseUserCommand
import net.rentarex.CommandType

/**
 * Sealed, so every concrete message command must sit in this package and module.
 */
sealed class BaseMessageCommand(
    type: CommandType,
    requestId: String?,
    val message: String?,
    val parentMessageId: Long,
    val channelUrl: String,
    val data: String?,
    val customType: String?,
    val mentionType: MentionType?,
    val mentionedUserIds: List<String>?,
    val pushOption: PushOption?,
    val metaArrays: List<MessageMetaArray>?,
    val appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    val replyToChannel: Boolean,
    val pinned: Boolean,
    val pollId: Long?,
) : BaseUserCommand(type, requestId) {

    fun toBaseJson(): JsonObject = JsonObject().apply {
        // A parentMessageId of 0 or below means no parent, so 0 is omitted and 42 is written.
        putIf("parent_message_id", parentMessageId) { parentMessageId > 0 }
        putValue("message", message)
        addProperty("channel_url", channelUrl)
        addProperty("data", data)
        addProperty("custom_type", customType)
        putValue("mention_type", mentionType?.value)
        // With any mention type other than USERS the id list is not sent, even if it is non-empty.
        if (mentionType == MentionType.USERS) {
            putCollectionIfNotEmpty("mentioned_user_ids", mentionedUserIds)
        }
        if (!metaArrays.isNullOrEmpty()) {
            add("metaarray", metaArrays.map { it.toJson() }.toJsonArray())
        }
        // Only SUPPRESS is written, as the string suppress; any other push option leaves the key
        // absent.
        if (pushOption == PushOption.SUPPRESS) {
            putIf("push_option", "suppress") { pushOption == PushOption.SUPPRESS }
        }
        if (!metaArrays.isNullOrEmpty()) {
            add("metaarray", metaArrays.map { it.toJson() }.toJsonArray())
        }
        if (appleCriticalAlertOptions != null) {
            add("apple_critical_alert_options", appleCriticalAlertOptions.toJson())
        }
        if (replyToChannel) {
            putIf("reply_to_channel", replyToChannel) { replyToChannel }
        }
        if (pinned) {
            putIf("pin_message", pinned) { pinned }
        }
        putValue("poll_id", pollId)
    }
}
