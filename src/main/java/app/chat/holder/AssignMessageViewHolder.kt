package app.chat.holder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setVisible
import com.sendbird.android.message.a_2
import com.sendbird.android.message.e_2
import com.dalnevan.uae.databinding.ListItemMessageAssignBinding

class AssignMessageViewHolder(
    private val binding: ListItemMessageAssignBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        message: e_2,
        onSetTextToCheckUrls: (TextView, String) -> Unit,
    ) {
        // Throws ClassCastException unless the message is an a_2.
        val adminMessage = message as a_2
        // Shown on every bind because recycled holders may carry earlier visibility.
        binding.labelMessage.setVisible()
        onSetTextToCheckUrls(binding.labelMessage, adminMessage.t())
    }
}
