/*
 * Sealed base for received edit commands that reads the message's previous values from old_values,
 * alongside BaseCommand's own parsing.
 */
package app.command

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.auth.internal.utils.getStringListOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.message.MentionType
import command.BaseCommand
import net.rentarex.CommandType

internal sealed class UpdateMessageCommand(
    type: CommandType,
    payload: String,
) : BaseCommand(type, payload) {
    val oldValues: JsonObject? = getJsonObjectOrNull(json, "old_values")
    /**
     * Null when old_values or its mention_type is missing; otherwise the string is mapped through
     * MentionType.a.
     */
    val oldMentionType: MentionType? = oldValues?.let { getStringOrNull(it, "mention_type") }?.let { MentionType.a(it) }
    /**
     * Null only when old_values is absent; an old_values object with no ids gives an empty list.
     */
    val oldMentionedUserIds: List<String>? = oldValues?.let { getStringListOrDefault(it, "mentioned_user_ids", emptyList()) }

    /**
     * The subclasses shown do not override this, so their toString begins with
     * ReceivedUpdateMessageCommand.
     */
    override fun toString(): String {
        return "ReceivedUpdateMessageCommand(" +
                "oldValues=$oldValues, " +
                "oldMentionType=$oldMentionType, " +
                "oldMentionedUserIds=$oldMentionedUserIds) " +
                super.toString()
    }
}
