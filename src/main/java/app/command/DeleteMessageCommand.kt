/*
 * Parses a DELM payload for the id of the deleted message and shows that id in toString.
 */
package app.command

import com.sendbird.android.auth.internal.utils.getLongOrNull
import command.BaseCommand
import net.rentarex.CommandType

internal class DeleteMessageCommand(payload: String) : BaseCommand(CommandType.DELM, payload) {

    /**
     * Null when msg_id is absent, so callers must handle a missing id.
     */
    val messageId: Long? = getLongOrNull(json, "msg_id")

    override fun toString(): String {
        return "ReceivedDeleteMessageCommand(" +
                "messageId=$messageId) " +
                super.toString()
    }
}
