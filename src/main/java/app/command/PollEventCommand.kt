/*
 * Parses a PEDI payload and keeps its poll object, which is null when absent.
 */
package app.command

import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import command.BaseCommand
import net.rentarex.CommandType

internal class PollEventCommand(payload: String) : BaseCommand(CommandType.PEDI, payload) {
    val poll = getJsonObjectOrNull(json, "poll")
}
