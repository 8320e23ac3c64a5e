/*
 * Wraps an incoming channel event payload in a ChannelStateHolder built from the parsed JSON, and
 * reports the command inactive once that channel's state is CHANNEL_DELETED.
 */
package app.command

import com.sendbird.android.internal.channel.ChannelStateHolder
import com.sendbird.android.internal.channel.ChannelStateType
import com.sendbird.android.internal.main.SendbirdContext
import core.BaseCommand
import net.rentarex.CommandType

class ChannelEventCommand(context: SendbirdContext, payload: String) :
    BaseCommand(CommandType.SYEV, payload) {
    val channel = ChannelStateHolder(context, payloadJson)
    override fun isActive() = channel.state != ChannelStateType.CHANNEL_DELETED
}
