/*
 * Binds a text message sent by the current user: an optional date header, the delivery state, a
 * read receipt, the message text, the time and an optional link preview. The flags passed in
 * decide the state. Failed takes precedence over sending, and only a message in neither state
 * shows the read icon, computed from either the given GroupChannel or the ticket's W(). Click
 * handling switches with the failed state: a failed message offers open and resend actions, while
 * any other message opens only from the preview. Every handler forwards to the
 * MessageActionListener.
 */
package app.chat.holder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setGone
import app.extensions.setInvisible
import app.extensions.setVisible
import chat.session.MessageHelper
import chat.ui.ChatMessageAdapter
import chat.ui.getUnreadIcon
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.UserMessage
import com.sendbird.desk.android.Ticket
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemMessageMeBinding
import com.dalnevan.uae.util.DateUtils
import com.dalnevan.uae.util.ImageUtils

internal class MyMessageViewHolder(private val binding: ListItemMessageMeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    @Suppress("USELESS_CAST")
    fun bind(
        channel: Ticket?,
        groupChannel: GroupChannel?,
        message: com.sendbird.android.message.BaseMessage,
        previousMessage: com.sendbird.android.message.BaseMessage?,
        useSeparateDateFromPrevious: Boolean,
        useFailedMessage: Boolean,
        useSending: Boolean,
        useChannel: Boolean,
        messageActionListener: ChatMessageAdapter.MessageActionListener?,
        setTextToCheckUrls: (TextView?,String?)->Unit
    ) {
        val context = binding.root.context

        // Throws ClassCastException when the message is not a UserMessage.
        val userMessage = message as UserMessage

        if (useSeparateDateFromPrevious) {
            binding.labelDate.text = DateUtils.formatDate(context, userMessage.k() )
            binding.labelDate.setVisible()
        } else {
            binding.labelDate.setGone()
        }

        // Precedence example: with useFailedMessage and useSending both true, the failed label
        // shows, because the sending branch is reached only when the first flag is false.
        if (useFailedMessage) {
            binding.imgReadRecipe.setInvisible()
            binding.labelDeliveryStatus.setText(R.string.label_message_failed)
            binding.labelDeliveryStatus.setVisible()
        } else if (useSending) {
            binding.imgReadRecipe.setInvisible()
            binding.labelDeliveryStatus.setText(R.string.label_message_sending)
            binding.labelDeliveryStatus.setVisible()
        } else {
            binding.labelDeliveryStatus.setInvisible()
            binding.imgReadRecipe.setVisible()
            // useChannel chooses what is passed to getUnreadIcon: groupChannel when true,
            // otherwise channel?.W(), which is null when channel is null.
            if (useChannel) {
                binding.imgReadRecipe.setImageResource(
                    getUnreadIcon(
                        groupChannel,
                        message
                    )
                )
            } else {
                binding.imgReadRecipe.setImageResource(
                    getUnreadIcon(
                        channel?.W(),
                        message
                    )
                )
            }
        }

        setTextToCheckUrls(binding.labelMessage, userMessage.t() )

        // For preview messages, the preview shows only when MessageHelper.getMessageDetail returns
        // a detail with a non-empty title and imageUrl. Any exception while reading or loading it
        // hides the preview and prints the stack trace.
        if (MessageHelper.isUrlPreviewMessage(userMessage)) {
            try {
                binding.loadingProgressBar.setGone()
                val messageDetail = MessageHelper.getMessageDetail(userMessage)

                if (messageDetail != null && !messageDetail.title.isNullOrEmpty() && !messageDetail.imageUrl.isNullOrEmpty()) {
                    binding.urlPreviewContainer.setVisible()
                    ImageUtils.loadSecureImage(messageDetail.imageUrl, binding.imgUrlPreviewMain)
                    binding.labelUrlPreviewTitle.text = messageDetail.title
                    binding.labelUrlPreviewDomainName.text = messageDetail.domainName
                } else {
                    binding.urlPreviewContainer.setGone()
                }
            } catch (e: Exception) {
                binding.urlPreviewContainer.setGone()
                e.printStackTrace()
            }
        } else {

            // For other messages, the progress bar shows when the previous message's q() equals
            // this message's q(). A null previousMessage hides it.
            if (previousMessage != null && previousMessage.q() == userMessage.q()) {
                binding.loadingProgressBar.setVisible()
            } else {
                binding.loadingProgressBar.setGone()
            }
            binding.urlPreviewContainer.setGone()
        }

        binding.labelTime.text = DateUtils.formatTime(userMessage.k() )
        binding.labelTime.setVisible()
        binding.viewNextUngrouping.setVisible()
        binding.viewPreUngrouping.setVisible()

        // Listeners are set or cleared on every bind, so a recycled holder drops a failed row's
        // handlers once its message is no longer failed, and the reverse.
        if (useFailedMessage) {
            binding.messageContainer.setOnClickListener {
                onUserMessageClick(messageActionListener, userMessage)
            }
            binding.labelMessage.setOnClickListener {
                onUserMessageRetryClick(messageActionListener, userMessage)
            }
            binding.urlPreviewContainer.setOnClickListener(null)
        } else {
            binding.messageContainer.setOnClickListener(null)
            binding.labelMessage.setOnClickListener(null)
            binding.urlPreviewContainer.setOnClickListener {
                onUserMessageActionClick(messageActionListener, userMessage)
            }
        }
    }

    /**
     * This method and onUserMessageActionClick both call onUserMessageClick on the listener. They
     * differ only in which view triggers them.
     */
    private fun onUserMessageClick(
        messageActionListener: ChatMessageAdapter.MessageActionListener?,
        userMessage: UserMessage
    ) {
        messageActionListener?.onUserMessageClick(userMessage)
    }

    /**
     * Asks the listener to resend. It is wired only to the message label of a failed message.
     */
    private fun onUserMessageRetryClick(
        messageActionListener: ChatMessageAdapter.MessageActionListener?,
        userMessage: UserMessage
    ) {
        messageActionListener?.onResendUserMessage(userMessage)
    }

    private fun onUserMessageActionClick(
        messageActionListener: ChatMessageAdapter.MessageActionListener?,
        userMessage: UserMessage
    ) {
        messageActionListener?.onUserMessageClick(userMessage)
    }

}
