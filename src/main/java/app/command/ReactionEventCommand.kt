/*
 * Parses an MRCT payload and builds its event from the json and a ContextProvider around the given
 * context.
 */
package app.command

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.message.b0_2
import command.BaseCommand
import net.rentarex.CommandType

internal class ReactionEventCommand(context: SendbirdContext, payload: String) : BaseCommand(CommandType.MRCT, payload) {
    val event = b0_2(ContextProvider(context), json)
}
