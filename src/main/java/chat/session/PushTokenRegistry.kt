package chat.session

import chat.ChannelManager
import com.sendbird.desk.android.Ticket

/** The chat's shared helpers; [ticketHelper] answers questions about desk tickets. */
object PushTokenRegistry {
    val ticketHelper = TicketHelper()

    class TicketHelper {
        /** A ticket is active while it exists and is not closed. */
        fun isTicketActive(ticket: Ticket?): Boolean = ticket != null && !ChannelManager.isTicketClosed(ticket)
    }
}
