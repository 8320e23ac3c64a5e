/*
 * Binds an admin message row: an optional date header, the text, the time, the agent avatar and a
 * reopen-ticket area. The reopen container appears only for the last message of an active ticket.
 * Within it, useReopenTicket and a same-day check decide whether the button shows and which title
 * it carries. Each visibility and text is set on every bind because recycled holders keep state
 * from earlier rows.
 */
package app.chat.holder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setGone
import app.extensions.setVisible
import app.extensions.setVisibleOrGone
import chat.session.PushTokenRegistry
import chat.ui.ChatMessageAdapter
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.desk.android.Ticket
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemAdminBinding
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.DateUtils
import com.dalnevan.uae.util.ImageUtils
import java.util.ArrayList

internal class AdminViewHolder(private val binding: ListItemAdminBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Captured once from the inflated layout, before any bind changes it, so the else branch below
     * can restore the title after an earlier row set the reopened text.
     */
    private val defaultReopenTitle: CharSequence? = binding.reopenTicketTitleLabel.text

    fun bind(
        channel: Ticket?,
        message: BaseMessage?,
        messageList: ArrayList<BaseMessage>,
        useSeparateDateFromPrevious: Boolean,
        useUngrouping: Boolean,
        useReopenTicket: Boolean,
        messageActionListener: ChatMessageAdapter.MessageActionListener?,
        setTextToCheckUrls: (TextView?, String?) -> Unit
    ) {
        val context = binding.root.context

        // A null message skips binding entirely. A non-null message that is not an AdminMessage
        // makes the cast throw ClassCastException.
        val systemMessage = message as AdminMessage? ?: return

        binding.warningLabel.setVisibleOrGone(useUngrouping)

        if (useSeparateDateFromPrevious) {
            binding.dateLabel.text = DateUtils.formatDate(context, systemMessage.k() )
            binding.dateLabel.setVisible()
        } else {
            binding.dateLabel.setGone()
        }

        binding.messageLabel.text = systemMessage.t()
        binding.timeLabel.text = DateUtils.formatTime(systemMessage.k() )
        binding.timeLabel.setVisible()
        binding.nextUngroupingView.setVisible()
        binding.preUngroupingView.setVisible()

        val isTicketActive = PushTokenRegistry.ticketHelper.isTicketActive(channel)
        // True only when the ticket is active and this message is the last in messageList, for
        // example index 9 of 10 items.
        val showReopenContainer = isTicketActive &&
            messageList.indexOf(systemMessage) == messageList.size - 1
        binding.reopenTicketContainer.setVisibleOrGone(showReopenContainer)

        // useReopenTicket hides the button and changes the title; otherwise both are restored.
        if (useReopenTicket) {
            binding.reopenTicketButton.setGone()
            binding.reopenTicketTitleLabel.setText(R.string.label_ticket_reopened)
        } else {
            binding.reopenTicketButton.setVisible()
            binding.reopenTicketTitleLabel.text = defaultReopenTitle
        }

        binding.reopenTicketButton.setOnClickListener {
            messageActionListener?.onClose()
        }

        setTextToCheckUrls(binding.messageLabel, systemMessage.t() )



        // The avatar loads only when channel, U() and b() are all non-null.
        channel?.U()?.b()
            ?.let { imageUrl -> ImageUtils.loadSecureImage(imageUrl, binding.agentProfileImage) }


        val isTicketActive1 = PushTokenRegistry.ticketHelper.isTicketActive(channel)

        // This check runs last, so it overrides the button shown in the useReopenTicket else
        // branch. An active ticket whose message falls on the same day as the configured current
        // time ends up with the button hidden.
        if (isTicketActive1 && DateUtils.isSameDay(systemMessage.k(), BusinessConfigManager.getInstance().config.currentTime)) {
            binding.reopenTicketButton.setGone()
        }
    }

}
