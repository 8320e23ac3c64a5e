/*
 * Builds the shared JSON body for outgoing message updates: a subclass supplies its params through
 * getParams, calls buildJson, and then adds its own fields. The channel URL and message id are
 * always written. Data, custom type and the mention fields come from the params. The metaarray
 * block is added only when meta arrays are given.
 */
package app.command

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.putValue
import com.sendbird.android.auth.internal.utils.toJsonArray
import com.sendbird.android.message.MentionType
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.params.BaseMessageUpdateParams
import command.BaseUserCommand
import net.rentarex.CommandType

/**
 * A superclass of [UserMessageUpdateRequest].
 */
internal sealed class MessageUpdateRequest(
    type: CommandType,
    private val channelUrl: String,
    private val msgId: Long,
    private val params: BaseMessageUpdateParams?,
    private val metaArrays: List<MessageMetaArray>?,
    private val isMetaArrayAddMode: Boolean,
    private val isMetaArrayUpsertMode: Boolean?
) : BaseUserCommand(type) {
    fun buildJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("channel_url", channelUrl)
        json.addProperty("msg_id", msgId)
        json.putValue("data", getParams()?.data)
        json.putValue("custom_type", getParams()?.customType)

        json.putValue("mention_type", getParams()?.mentionType?.value)
        // Mentioned user ids are sent only for USERS mentions, so ids set under another mention
        // type are dropped.
        if (getParams()?.mentionType == MentionType.USERS) {
            json.putValue("mentioned_user_ids", getParams()?.mentionedUserIds)
        }

        // A null list and an empty list both skip the whole metaarray block.
        if (!metaArrays.isNullOrEmpty()) {
            val metaarray = JsonObject()
            metaarray.add("array", metaArrays.map { it.e() }.toJsonArray())
            // The mode is add when the flag is true and remove otherwise; no other mode can be
            // sent.
            if (isMetaArrayAddMode) {
                metaarray.addProperty("mode", "add")
            } else {
                metaarray.addProperty("mode", "remove")
            }
            // upsert is written only when the flag is non-null, so null leaves the key out rather
            // than sending false.
            isMetaArrayUpsertMode?.let { metaarray.addProperty("upsert", it) }
            json.add("metaarray", metaarray)
        }
        return json
    }

    /**
     * Subclasses return their own params here, and buildJson reads them through this method
     * instead of the private field.
     */
    abstract fun getParams(): BaseMessageUpdateParams?
}
