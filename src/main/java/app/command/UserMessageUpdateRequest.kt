/*
 * Builds an outgoing user message update. buildJson writes the shared fields, and toJson then adds
 * the message text and the mentioned message template from the params. The command type passed up
 * to the superclass is MEDI.
 */
package app.command

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.putValue
import com.sendbird.android.params.UserMessageUpdateParams
import com.sendbird.android.message.MessageMetaArray
import net.rentarex.CommandType

internal class UserMessageUpdateRequest(
    channelUrl: String,
    msgId: Long,
    private val params: UserMessageUpdateParams?,
    metaArrays: List<MessageMetaArray>?,
    isMetaArrayAddMode: Boolean,
    isMetaArrayUpsertMode: Boolean?
) : MessageUpdateRequest(CommandType.MEDI, channelUrl, msgId, params, metaArrays, isMetaArrayAddMode, isMetaArrayUpsertMode) {
    override fun toJson(): JsonObject {
        return buildJson().apply {
            // With null params both values are null, just as the shared fields from buildJson are.
            putValue("message", getParams()?.message)
            putValue("mentioned_message_template", getParams()?.mentionedMessageTemplate)
        }
    }

    /**
     * Narrows the return type to UserMessageUpdateParams, so toJson can read the message and
     * template without a cast.
     */
    override fun getParams(): UserMessageUpdateParams? {
        return params
    }
}
