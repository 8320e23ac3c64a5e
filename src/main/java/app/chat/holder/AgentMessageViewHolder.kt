/*
 * Binds one agent chat message into a list row: it casts the message to a user message, sets the
 * warning and date labels, and hands the message text to a caller-supplied callback. It then
 * builds an optional link preview from MessageHelper details, sets the time, wires taps to the
 * listener and picks the avatar. Because RecyclerView reuses holders, bind sets visibility and
 * click listeners in both branches of each choice, so a row does not keep them from the message it
 * showed before.
 */
package app.chat.holder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setGone
import app.extensions.setVisible
import app.extensions.setVisibleOrGone
import chat.session.MessageHelper
import chat.ui.ChatMessageAdapter
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.User
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemMessageAgentBinding
import com.dalnevan.uae.util.DateUtils
import com.dalnevan.uae.util.ImageUtils

class AgentMessageViewHolder(
    private val binding: ListItemMessageAgentBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        message: BaseMessage,
        showDate: Boolean,
        isInteractive: Boolean,
        showWarningText: Boolean,
        isDriver: Boolean,
        listener: ChatMessageAdapter.MessageActionListener?,
        onSetTextToCheckUrls: (TextView, String) -> Unit,
    ) {
        // Throws ClassCastException unless the caller passes a UserMessage, so only such messages may be
        // bound here.
        val userMessage = message as UserMessage
        val context = binding.root.context

        //Set warning text visibility
        binding.labelWarning.setVisibleOrGone(showWarningText)

        // set message date
        if (showDate) {
            binding.labelDate.text = DateUtils.formatDate(context, message.k())
            binding.labelDate.setVisible()
        } else {
            binding.labelDate.setGone()
        }
        // The holder never sets labelMessage text itself; the callback is responsible for putting
        // the text into the view.
        onSetTextToCheckUrls(binding.labelMessage, message.t())

        if (MessageHelper.isDetailAvailable(userMessage)){
            try {
                val details = MessageHelper.getMessageDetail(userMessage)
                val title: String? = details?.title
                val url: String? = details?.imageUrl
                // The preview needs both a non-empty title and a non-empty image URL; for example,
                // a detail with a title but an empty imageUrl hides the container. The domain name
                // is not checked.
                if (details == null || title.isNullOrEmpty() || url.isNullOrEmpty()) {
                    binding.urlPreviewContainer.setGone()
                } else {
                    binding.urlPreviewContainer.setVisible()
                    ImageUtils.loadSecureImage(url, binding.imgUrlPreviewMain)
                    binding.labelUrlPreviewTitle.text = details.title
                    binding.labelUrlPreviewDomainName.text = details.domainName
                }
            } catch (e: Exception) {
                binding.urlPreviewContainer.setGone()
                e.printStackTrace()
            }
        } else {
            binding.urlPreviewContainer.setGone()
        }

        // set message time
        binding.labelTime.text = DateUtils.formatTime(message.k())
        binding.labelTime.setVisible()
        binding.viewNextUngrouping.setVisible()

        // Interactive messages react to taps on the bubble or text; others on a preview tap.
        // A null listener makes taps do nothing.
        if (isInteractive) {
            binding.messageContainer.setOnClickListener { listener?.onUserMessageClick(userMessage) }
            binding.labelMessage.setOnClickListener { listener?.onUserMessageClick(userMessage) }
            binding.urlPreviewContainer.setOnClickListener(null)
        } else {
            binding.messageContainer.setOnClickListener(null)
            binding.labelMessage.setOnClickListener(null)
            binding.urlPreviewContainer.setOnClickListener { listener?.onUserMessageClick(userMessage) }
        }

        if (isDriver) {
            binding.imgAgentProfile.setImageResource(R.drawable.ic_driver)
        } else {
            val sender: User? = message.u()
            val imageUrl = sender?.l()
            if (sender != null && !imageUrl.isNullOrEmpty()) {
                // NO_CACHE makes Picasso skip its disk cache and fetch the avatar from the network
                // on each bind; the placeholder shows until it arrives.
                Picasso.get().load(sender.l()).placeholder(R.drawable.ic_place_holder_custome_shape).networkPolicy(NetworkPolicy.NO_CACHE).into(binding.imgAgentProfile)
            } else {
                // Cancelling stops a load started for an earlier message on this recycled view
                // from replacing the placeholder.
                Picasso.get().cancelRequest(binding.imgAgentProfile)
                binding.imgAgentProfile.setImageResource(R.drawable.ic_place_holder_custome_shape)
            }
        }
    }
}
