package chat

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dalnevan.uae.ui.chat.ChatActivity
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.SendbirdChat
import com.sendbird.desk.android.Ticket

/**
 * The app's side of the support chat: ticket states, channel event handlers registered under an
 * id, and the notification for a message that arrives in another channel.
 */
class ChannelManager {

    /** Channel events as the chat screens receive them. */
    abstract class ChannelListener : GroupChannelHandler() {
        abstract fun onMessageReceived(channel: BaseChannel?, baseMessage: BaseMessage)
        abstract fun onMessageUpdated(channel: BaseChannel?, message: BaseMessage?)
        open fun onReadStatusUpdated(channel: GroupChannel?) {}
        open fun onTypingStatusUpdated(channel: GroupChannel?) {}

        override fun k(channel: BaseChannel, message: BaseMessage) {
            onMessageReceived(channel, message)
        }

        override fun G(channel: GroupChannel) = onReadStatusUpdated(channel)

        override fun H(channel: GroupChannel) = onTypingStatusUpdated(channel)
    }

    /** Hands the device's push token to the chat service, so chat messages arrive as pushes. */
    fun registerPushToken(token: String?) = SendbirdChat.registerPushToken(token, true, null)

    companion object {
        @JvmField
        val instance = ChannelManager()

        fun isTicketClosed(ticket: Ticket): Boolean = ticket.f0() == "CLOSED"

        // A new ticket stays INITIALIZED until its first message reaches the desk.
        fun isTicketPending(ticket: Ticket?): Boolean = ticket?.f0() == "INITIALIZED"

        fun addChannelHandler(id: String, listener: ChannelListener) = SendbirdChat.addChannelHandler(id, listener)

        fun removeChannelHandler(id: String) = SendbirdChat.removeConnectionHandler(id)

        /** On logout: drops every channel handler still registered. */
        fun clear() = SendbirdChat.removeAllChannelHandlers()

        // Tapping the notification opens the chat of the message's channel.
        fun showMessageNotification(context: Context, channel: BaseChannel?, message: BaseMessage) {
            val intent = Intent(context, ChatActivity::class.java).putExtra("EXTRA_CHANNEL_URL", channel?.x())
            val pending = PendingIntent.getActivity(context, channel?.x().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val notification = NotificationCompat.Builder(context, "vmuae_notifications_channel")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.u()?.i())
                .setContentText(message.t())
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build()
            try {
                NotificationManagerCompat.from(context).notify(message.q().toInt(), notification)
            } catch (e: SecurityException) {
                // Without the notification permission the message is only shown in the chat list.
            }
        }
    }
}
