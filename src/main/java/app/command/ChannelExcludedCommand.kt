/*
 * Reads a channel exclusion event from a READ-typed payload, building the channel from the parsed
 * json and reading its exclusion flag.
 */
package app.command

import com.sendbird.android.channel.z_2
import com.sendbird.android.auth.internal.utils.getBoolean
import com.sendbird.android.internal.main.SendbirdContext
import command.BaseCommand
import net.rentarex.CommandType

internal class ChannelExcludedCommand(context: SendbirdContext, payload: String) : BaseCommand(CommandType.READ, payload) {
    val channel = z_2.a(context, json)
    /**
     * False when is_excluded is missing.
     */
    val excluded: Boolean = getBoolean(json, "is_excluded", false)
}
