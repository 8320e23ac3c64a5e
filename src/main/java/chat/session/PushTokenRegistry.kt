package chat.session

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage

import chat.ChannelManager
import com.sendbird.desk.android.Ticket

/**
 * The chat's shared helpers: [instance] (also [ticketHelper]) answers questions about desk tickets and their
 * channels and registers listeners for the channels' events.
 */
object PushTokenRegistry {
    @JvmField
    val instance = TicketHelperInstance()
    val ticketHelper get() = instance

    /** A channel's events as the ticket lists receive them. */
    interface PushTokenListener {
        fun onChannelChanged(channel: BaseChannel?)
        fun onMessageReceived(channel: BaseChannel?, message: BaseMessage)
    }

    class TicketHelperInstance {
        /** A ticket is active while it exists and is not closed. */
        fun isTicketActive(ticket: Ticket?): Boolean = ticket != null && !ChannelManager.isTicketClosed(ticket)

        fun getLastMessage(ticket: Ticket): BaseMessage? = ticket.W()?.E0()

        fun getUnreadCount(ticket: Ticket): Int = ticket.W()?.T0() ?: 0

        /** A message in a channel changes the channel (its last message) and is then handed on. */
        fun addHandler(id: String, listener: PushTokenListener) = ChannelManager.addChannelHandler(id, object : ChannelManager.ChannelListener() {
            override fun onMessageReceived(channel: BaseChannel?, baseMessage: BaseMessage) {
                listener.onChannelChanged(channel)
                listener.onMessageReceived(channel, baseMessage)
            }

            override fun onMessageUpdated(channel: BaseChannel?, message: BaseMessage?) = listener.onChannelChanged(channel)
        })

        fun removeHandler(id: String) = ChannelManager.removeChannelHandler(id)
    }
}
