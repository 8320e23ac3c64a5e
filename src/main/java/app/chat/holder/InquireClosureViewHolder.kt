/*
 * Shows a closure-inquiry message, either with Yes/No buttons or, once it has been answered, with
 * the answer and a matching face icon. A button press disables the button container and dims both
 * buttons to half opacity. It then asks the ticket to confirm or decline the end of chat. The
 * completion callback restores the buttons, and only a Yes that completes without error also asks
 * the listener to refresh. Each handler receives the binding, channel and message captured at bind
 * time.
 */
package app.chat.holder

import androidx.recyclerview.widget.RecyclerView
import app.extensions.setGone
import app.extensions.setVisible
import chat.session.MessageHelper
import chat.ui.ChatMessageAdapter
import com.sendbird.android.message.UserMessage
import com.sendbird.desk.android.Ticket
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemInquireClosuerBinding
import exception.SendbirdException

internal class InquireClosureViewHolder(private val binding: ListItemInquireClosuerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    @Suppress("USELESS_CAST")
    fun bind(
        channel: Ticket?,
        message: com.sendbird.android.message.BaseMessage,
        messageActionListener: ChatMessageAdapter.MessageActionListener?
    ) {
        // Throws ClassCastException if the message is not a UserMessage.
        val userMessage = message as UserMessage

        binding.labelMessage.text = userMessage.t()
        if (MessageHelper.isClosureInquiry(message)) {
            binding.labelMessage.text = userMessage.t()
            binding.containerBtn.setVisible()
            binding.answerLabel.setGone()
            // Re-enabled and set to full opacity on every bind, because a recycled holder may
            // still carry the dimmed state of a pending request from another row.
            binding.containerBtn.isEnabled = true
            binding.btnYes.alpha = 1f
            binding.btnNo.alpha = 1f

            binding.btnYes.setOnClickListener { onYesClicked(binding,channel,userMessage,messageActionListener) }
            binding.btnNo.setOnClickListener { onNoClicked(binding,channel,userMessage) }
        } else {
            binding.labelMessage.text = userMessage.t()

            binding.containerBtn.setGone()
            binding.answerLabel.setVisible()
            // Both the text and the icon follow MessageHelper.isYesAnswer: true gives Yes with the
            // green smiley, and false gives No with the red sad face.
            binding.answerLabel.text = if (MessageHelper.isYesAnswer(message)) "Yes" else "No"
            binding.answerLabel.setCompoundDrawablesWithIntrinsicBounds(
                if (MessageHelper.isYesAnswer(message)) R.drawable.ic_smiley_face_green else R.drawable.ic_sad_face_red,
                0,
                0,
                0
            )
        }
    }

    private fun onYesClicked(
        binding: ListItemInquireClosuerBinding,
        channel: Ticket?,
        userMessage: UserMessage,
        messageActionListener: ChatMessageAdapter.MessageActionListener?
    ) {
        binding.containerBtn.isEnabled = false
        binding.btnYes.alpha = 0.5f
        binding.btnNo.alpha = 0.5f
        // With a null channel no request is sent and no callback runs, so the buttons stay dimmed
        // and disabled until the next bind resets them.
        channel?.confirmEndOfChat(
            userMessage,
            true
        ) { ticket, e -> onYesCompleted(binding, messageActionListener, ticket, e)
        }
    }

    private fun onYesCompleted(
        binding: ListItemInquireClosuerBinding,
        messageActionListener: ChatMessageAdapter.MessageActionListener?,
        channel: Ticket?,
        e: SendbirdException?
    ) {
        // The buttons return to full opacity whether or not the request succeeded. On success the
        // listener is asked to refresh.
        binding.containerBtn.isEnabled = true
        binding.btnYes.alpha = 1f
        binding.btnNo.alpha = 1f
        if (e != null) {
            return
        }

        messageActionListener?.onRefresh()
    }

    private fun onNoClicked(
        binding: ListItemInquireClosuerBinding,
        channel: Ticket?,
        userMessage: UserMessage
    ) {
        binding.containerBtn.isEnabled = false
        binding.btnYes.alpha = 0.5f
        binding.btnNo.alpha = 0.5f
        // Passing false declines. Its completion only restores the buttons and never triggers a
        // refresh.
        channel?.confirmEndOfChat(
            userMessage,
            false,
        ) { ticket, e -> onNoCompleted(binding, ticket, e)
        }
    }

    private fun onNoCompleted(
        binding: ListItemInquireClosuerBinding,
        channel: Ticket?,
        e: SendbirdException?
    ) {
        // Restores the same state as onYesCompleted, whether or not e is null.
        binding.containerBtn.isEnabled = true
        binding.btnYes.alpha = 1f
        binding.btnNo.alpha = 1f
    }
}
