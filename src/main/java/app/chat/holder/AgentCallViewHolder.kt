/*
 * Binds one chat row for a call: a date header, the time, the agent or driver avatar, and the
 * call's icon, label and optional duration. The message is cast to UserMessage, so bind must only
 * receive that type. CallMessageType.fromUserMessage supplies the details shown in the lower half
 * of the row.
 */
package app.chat.holder

import androidx.recyclerview.widget.RecyclerView
import app.chat.calls.CallMessageType
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.squareup.picasso.Picasso
import com.squareup.picasso.NetworkPolicy
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemMessageAgentCallBinding
import com.dalnevan.uae.util.DateUtils
import extensions.ViewVisibility.setVisible as setVisibleOrGone
import formatting.DurationFormatter

class AgentCallViewHolder(private val binding: ListItemMessageAgentCallBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(message: BaseMessage, showDate: Boolean, useDriver: Boolean) = with(binding) {

        val context = root.context
        val userMessage = message as UserMessage

        // The date text is cleared when it is not shown, so a recycled row never keeps an earlier
        // message's date.
        val dateString = if (showDate)
            DateUtils.formatDate(context, userMessage.k())
        else ""
        labelDate.text = dateString
        setVisibleOrGone(labelDate, showDate)

        val timeString = DateUtils.formatTime(userMessage.k())
        labelTime.text = timeString

        // When useDriver is set, a bundled driver icon replaces the remote avatar. When the avatar
        // URL is null or empty, the image view is left untouched.
        if (useDriver) {
            imgAgentProfile.setImageResource(R.drawable.ic_driver)
        } else {
            val sender = message.u()
            if (!sender?.l().isNullOrEmpty()) {
                // NetworkPolicy.NO_CACHE makes Picasso skip its disk cache for this avatar. The
                // image rows use the default policy instead.
                Picasso.get()
                    .load(sender?.l())
                    .placeholder(R.drawable.ic_place_holder_custome_shape)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(imgAgentProfile)
            }
        }

        val callType = CallMessageType.fromUserMessage(userMessage)
        icCall.setImageResource(callType.iconRes)
        tvCallState.text = context.getString(callType.labelRes)

        // The duration is shown only when the call type carries one. Otherwise the text is set to
        // null, which a TextView displays as empty.
        setVisibleOrGone(tvDuration, callType.duration != null)
        tvDuration.text = callType.duration?.let { DurationFormatter.format(it) }
    }

}
