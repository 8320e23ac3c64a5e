/*
 * Binds an incoming image row from an agent. It loads the picture into a thumbnail with a progress
 * bar, shows the time and the agent or driver avatar, and forwards taps on the picture to the
 * adapter's listener. The message is cast to FileMessage, so only file messages may be passed.
 * While a message is still sending and a cached Uri is present, that Uri is loaded instead of the
 * value J0() returns.
 */
package app.chat.holder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import chat.ui.ChatMessageAdapter.MessageActionListener
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemImageAgentBinding
import com.dalnevan.uae.util.DateUtils
import com.dalnevan.uae.util.ImageUtils
import transforms.ImageTransform

class AgentImageViewHolder(private val binding: ListItemImageAgentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        message: BaseMessage,
        sending: Boolean,
        cachedUri: Uri?,
        useDriver: Boolean,
        listener: MessageActionListener?,
    ) = with(binding) {

        val context = root.context
        val fileMessage = message as FileMessage

        // Both branches use the same transform, so the row looks the same when it switches from
        // the cached image to the message's own image.
        if (sending && cachedUri != null) {
            ImageUtils.loadImageWithCallback(
                context, cachedUri.toString(), thumbnailImage, progressBar,
                ImageTransform(15, 10)
            )
        } else {
            ImageUtils.loadImageWithCallback(
                context, fileMessage.J0(), thumbnailImage, progressBar,
                ImageTransform(15, 10)
            )
        }
        timeLabel.text = DateUtils.formatTime(fileMessage.k())
        // CENTER_CROP is reapplied on every bind, so the image fills the thumbnail bounds whatever
        // its aspect ratio.
        thumbnailImage.scaleType = ImageView.ScaleType.CENTER_CROP
        thumbnailImage.setOnClickListener { onImageClick(listener, fileMessage, it) }

        // Unlike the call row, this avatar load uses Picasso's default caching. A null or empty
        // URL leaves the image view as it is.
        if (useDriver) {
            agentProfileImage.setImageResource(R.drawable.ic_driver)

        } else {
            val sender = message.u()
            if (!sender?.l().isNullOrEmpty()) {
                Picasso.get()
                    .load(sender?.l())
                    .placeholder(R.drawable.ic_place_holder_custome_shape)
                    .into(agentProfileImage)
            }

        }

    }

    /**
     * The clicked view is not used and only the message is passed on. Nothing happens when no
     * listener was given.
     */
    private fun onImageClick(listener: MessageActionListener?, fileMessage: FileMessage, v: View) {
        listener?.onFileMessageClick(fileMessage)
    }

}
