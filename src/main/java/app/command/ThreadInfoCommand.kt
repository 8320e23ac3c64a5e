/*
 * Parses an MTHD payload into a thread info event built from the context and json, and puts that
 * event in toString ahead of BaseCommand's own text.
 */
package app.command

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.message.g0_2
import command.BaseCommand
import net.rentarex.CommandType

internal class ThreadInfoCommand(context: SendbirdContext, payload: String) : BaseCommand(CommandType.MTHD, payload) {
    val threadInfoEvent = g0_2(context, json)

    override fun toString(): String {
        return "ReceivedThreadInfoCommand(" +
                "threadInfoUpdateEvent=$threadInfoEvent) " +
                super.toString()
    }
}
