/*
 * Renders a history row for a ticket message in the chat list. When the ticket helper reports the
 * ticket active, and the message is both the newest in the list and closed by the agent, the
 * system or the customer, the row shows a reopen prompt in its place. Because the holder is
 * recycled across rows, bind resets every view it may change. It shows the history container first
 * and lets the later checks hide it. A press on the reopen button is forwarded to the listener's
 * onClose.
 */
package app.chat.holder

import androidx.recyclerview.widget.RecyclerView
import app.extensions.setGone
import app.extensions.setVisible
import chat.session.PushTokenRegistry
import chat.session.TicketMessages
import chat.ui.ChatMessageAdapter
import com.sendbird.android.message.BaseMessage
import com.sendbird.desk.android.Ticket
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemAdminHistoryBinding
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.DateUtils
import java.util.ArrayList

/**
 * ViewHolder for displaying admin conversation history in the chat list.
 * Shows historical admin messages in the conversation flow.
 */
class AdminHistoryViewHolder(
    private val binding: ListItemAdminHistoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds the admin history item to the ViewHolder.
     * Displays the message and optionally shows reopen button if applicable.
     */
    fun bind(
        channel: Ticket?,
        message: com.sendbird.android.message.BaseMessage,
        messageList: ArrayList<BaseMessage>,
        messageActionListener: ChatMessageAdapter.MessageActionListener?
    ) {
        val context = binding.root.context
        
        // Show history container by default
        binding.historyContainer.setVisible()

        // Default label text comes from t(). It is replaced below for messages closed by an agent.
        binding.historyLabel.text = message.t()

        if (TicketMessages.isTicketClosedByAgent(message)) {
            // If channel, U() or a() gives null, the label string itself is used as the name.
            val agentName: String = channel?.U()?.a() ?: context.getString(R.string.label_ticket_agent_closed)
            binding.historyLabel.text = context.getString(R.string.label_ticket_agent_closed_by, agentName)
        }

        val isActive = PushTokenRegistry.ticketHelper.isTicketActive(channel)
        // This is the last-position check: with 5 messages, only the one at index 4 passes.
        // indexOf uses equals and returns the first match. An empty list gives -1, which equals
        // size - 1, so that case passes too.
        if (isActive &&
            messageList.indexOf(message) == messageList.size - 1 &&
            (TicketMessages.isTicketClosedByAgent(message) || TicketMessages.isTicketClosedBySystem(
                message
            ) || TicketMessages.isTicketClosedByCustomer(message))
        ) {
            binding.reopenTicketContainer.setVisible()
            
            // The reopen prompt takes the row's place, so the history container made visible at
            // the start of bind is hidden here.
            binding.historyContainer.setGone()
            binding.reopenTicketButton.setVisible()
            
            binding.reopenTicketTitleLabel.text =
                if (TicketMessages.isTicketClosedByCustomer(message)) {
                    context.getString(
                        R.string.label_ticket_manual_closed
                    )
                } else {
                    context.getString(
                        R.string.label_ticket_manual_closed
                    )
                }
        } else {
            // Hide reopen container
            binding.reopenTicketContainer.setGone()
        }
        
        // This runs after the reopen branch, so it hides the button that branch showed whenever
        // the message falls on the same day as the configured current time.
        if (PushTokenRegistry.ticketHelper.isTicketActive(channel) &&
            DateUtils.isSameDay(
                message.k(),
                BusinessConfigManager.getInstance().config.currentTime
            )
        ) {
            binding.reopenTicketButton.setGone()
        }
        // The listener is set on every bind, so a recycled holder drops the listener from its
        // previous row.
        binding.reopenTicketButton.setOnClickListener { messageActionListener?.onClose() }
    }
}
