/*
 * Binds an outgoing image row: the time, a read-status icon from getUnreadIcon, and the picture in
 * a thumbnail with a progress bar, with taps forwarded to the listener. newLiveChat decides what
 * getUnreadIcon is given: the GroupChannel passed in, or the value W() returns on the desk ticket.
 * As in the agent image row, a cached Uri is shown while the message is still sending. The message
 * is cast to FileMessage, so only file messages may be passed.
 */
package app.chat.holder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import chat.ui.ChatMessageAdapter.MessageActionListener
import chat.ui.getUnreadIcon
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ThumbnailSize as Thumbnail
import com.sendbird.desk.android.Ticket
import com.dalnevan.uae.databinding.ListItemImageMeBinding
import com.dalnevan.uae.util.DateUtils
import com.dalnevan.uae.util.ImageUtils
import extensions.ViewVisibility.show
import transforms.ImageTransform

class MyImageViewHolder(private val binding: ListItemImageMeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        deskChannel: Ticket?,
        channel: GroupChannel?,
        message: BaseMessage,
        sending: Boolean,
        cachedUri: Uri?,
        newLiveChat: Boolean,
        listener: MessageActionListener?
    ) = with(binding) {

        val context = root.context
        val fileMessage = message as FileMessage

        val timeString = DateUtils.formatTime(fileMessage.k())
        labelTime.text = timeString

        // Only the ticket branch calls show on the icon. The live chat branch only sets the image
        // and keeps the icon's current visibility.
        if (newLiveChat) {
            val unreadIcon = getUnreadIcon(channel, message)
            imgReadRecipe.setImageResource(unreadIcon)
        } else {
            show(imgReadRecipe)
            // When deskChannel is null, null is passed to getUnreadIcon.
            imgReadRecipe.setImageResource(
                getUnreadIcon(
                    deskChannel?.W(),
                    message
                )
            )
        }
        // A sending message with no cached Uri falls through to the value J0() returns.
        if (sending && cachedUri != null) {
            // This transform's arguments differ from the agent row's (15, 10), so incoming and
            // outgoing thumbnails are drawn differently.
            ImageUtils.loadImageWithCallback(context, cachedUri.toString(), imgThumbnail, progressBar, ImageTransform(10, 10))
        } else {
            val thumbnails = fileMessage.getThumbnails() as ArrayList<Thumbnail>
            ImageUtils.loadImageWithCallback(
                context,
                fileMessage.J0(),
                imgThumbnail,
                progressBar,
                ImageTransform(10, 10)
            )
        }
        imgThumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
        imgThumbnail.setOnClickListener { onImageClick(listener, fileMessage, it) }
    }

    /**
     * Only the message is forwarded. Nothing happens when no listener was given.
     */
    private fun onImageClick(listener: MessageActionListener?, fileMessage: FileMessage, v: View) {
        listener?.onFileMessageClick(fileMessage)
    }

}
