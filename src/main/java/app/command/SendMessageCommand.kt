/*
 * Builds an outgoing MESG command. The constructor hands the message fields to BaseMessageCommand.
 * toJson starts from buildMessageJson and then adds target languages, the silent flag and the
 * mentioned message template. getResult returns the FallbackSender given at construction.
 */
package app.command

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.putCollectionIfNotEmpty
import com.sendbird.android.auth.internal.utils.putIf
import com.sendbird.android.auth.internal.utils.putValue
import com.sendbird.android.message.MentionType
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.message.b_2
import com.sendbird.android.message.y_2
import command.FallbackSender
import net.rentarex.CommandType

/**
 * payload is nullable here, unlike the received commands that take a String payload.
 */
internal class SendMessageCommand(
    payload: String?,
    parentMessageId: Long,
    channelUrl: String,
    message: String,
    data: String?,
    customType: String?,
    mentionType: MentionType?,
    private val mentionedMessageTemplate: String?,
    mentionedUserIds: List<String>?,
    pushOption: y_2?,
    metaArrays: List<MessageMetaArray>?,
    private val targetLangs: List<String>?,
    private val silent: Boolean,
    appleCriticalAlertOptions: b_2?,
    pollId: Long?,
    replyToChannel: Boolean,
    isPinned: Boolean,
    private val result: FallbackSender?,
) : BaseMessageCommand(
    type = CommandType.MESG,
    payload = payload,
    message = message,
    parentMessageId = parentMessageId,
    channelUrl = channelUrl,
    data = data,
    customType = customType,
    mentionType = mentionType,
    mentionedUserIds = mentionedUserIds,
    pushOption = pushOption,
    metaArrays = metaArrays,
    appleCriticalAlertOptions = appleCriticalAlertOptions,
    replyToChannel = replyToChannel,
    isPinned = isPinned,
    pollId = pollId,
) {
    /**
     * Exposes the silent flag, and toJson also uses it as the condition for writing silent.
     */
    fun isSilent(): Boolean {
        return silent
    }

    override fun toJson(): JsonObject {
        return buildMessageJson().apply {
            // Target languages are added to the JSON from buildMessageJson, after the shared
            // message fields.
            putCollectionIfNotEmpty("target_langs", targetLangs)
            // silent is written only when isSilent() holds, so a message that is not silent leaves
            // the key out.
            putIf("silent", silent) { isSilent() }
            // Added last, after the shared fields, so it sits alongside the message text built by
            // buildMessageJson.
            putValue("mentioned_message_template", mentionedMessageTemplate)
        }
    }

    /**
     * Returns the FallbackSender passed in, which may be null.
     */
    override fun getResult(): FallbackSender? {
        return result
    }
}
