/*
 * Binds one inbox message into a list row: title, body, an optional promotion image and read or
 * unread styling. bind replaces the click listener each time, so a recycled row reports its
 * current message. The position is read only when the row is clicked.
 */
package app.inbox

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemInboxBinding
import com.dalnevan.uae.model.InboxMessage
import com.dalnevan.uae.model.enums.NotificationFilter
import com.dalnevan.uae.util.ImageLoader

class InboxViewHolder(
    private val binding: ListItemInboxBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun handleItemClick(listener: InboxItemClickListener?, item: InboxMessage, holder: InboxViewHolder, v: View) {
        // bindingAdapterPosition is read at click time, so it follows any moves since bind. It is
        // RecyclerView.NO_POSITION (-1) if the row has already left the adapter.
        listener?.onInboxItemClick(item, holder.bindingAdapterPosition)
    }

    fun bind(item: InboxMessage, listener: InboxItemClickListener?) {
        binding.root.setOnClickListener { handleItemClick(listener, item, this, it) }
        // An empty image string is treated like null, and GONE collapses the image's space.
        if (item.image != null && !TextUtils.isEmpty(item.image)) {
            binding.imagePromotion.visibility = View.VISIBLE
            ImageLoader.load(item.image, binding.imagePromotion)
        } else {
            binding.imagePromotion.visibility = View.GONE
        }
        binding.labelTitle.text = item.title
        binding.labelBody.text = item.body

        // With a null status, the text colors and badge keep whatever this recycled holder showed
        // last.
        if (item.statusName == null) {
            return
        }

        binding.labelTitle.setTextColor(
            if (item.statusName == NotificationFilter.READ)
                ContextCompat.getColor(binding.labelBody.context, R.color.GRAY)
            else
                ContextCompat.getColor(binding.labelBody.context, R.color.DARK_GRAY)
        )
        binding.labelBody.setTextColor(
            if (item.statusName == NotificationFilter.READ)
                ContextCompat.getColor(binding.labelBody.context, R.color.GRAY)
            else
                ContextCompat.getColor(binding.labelBody.context, R.color.DARK_GRAY)
        )
        // INVISIBLE hides the badge but keeps its space, so the row layout does not shift between
        // read and unread.
        binding.labelNewBadge.visibility =
            if (item.statusName == NotificationFilter.READ)
                View.INVISIBLE
            else
                View.VISIBLE
    }
}
