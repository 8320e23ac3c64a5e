/*
 * Binds an admin message row by casting the message to AdminMessage, making the label visible and
 * handing its text to the caller's callback, which puts the text into the view.
 */
package app.chat.holder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setVisible
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.dalnevan.uae.databinding.ListItemMessageAssignBinding

class AssignMessageViewHolder(
    private val binding: ListItemMessageAssignBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        message: BaseMessage,
        onSetTextToCheckUrls: (TextView, String) -> Unit,
    ) {
        // Throws ClassCastException unless the message is an AdminMessage.
        val adminMessage = message as AdminMessage
        // Shown again on every bind, whatever state a recycled view was left in.
        binding.labelMessage.setVisible()
        onSetTextToCheckUrls(binding.labelMessage, adminMessage.t())
    }
}
