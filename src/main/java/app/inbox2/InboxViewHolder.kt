/*
 * Binds one inbox message to a list row: title and body, an optional promotion image, text colors
 * that depend on read status, and a new-message badge. A click on the row reports the message and
 * the row's position.
 */
package app.inbox2

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setGone
import app.extensions.setVisible
import app.extensions.setVisibleOrInvisible
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemInboxBinding
import com.dalnevan.uae.model.InboxMessage
import com.dalnevan.uae.model.enums.NotificationFilter
import com.dalnevan.uae.util.ImageUtils

class InboxViewHolder(private val binding: ListItemInboxBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: InboxMessage, clickListener: InboxItemClickListener?) {
        // bindingAdapterPosition is read at click time, so it reflects moves since binding. It is
        // NO_POSITION when the row is not bound.
        binding.root.setOnClickListener {
            clickListener?.onInboxItemClick(
                message = item,
                position = bindingAdapterPosition
            )
        }

        // A null or empty image URL hides the image view entirely, so it takes no space.
        if (item.image != null && !TextUtils.isEmpty(item.image)) {
            binding.imagePromotion.setVisible()
            ImageUtils.loadSecureImage(
                item.image,
                binding.imagePromotion
            )
        } else binding.imagePromotion.setGone()

        binding.labelTitle.text = item.title
        binding.labelBody.text = item.body

        // Without a status, this bind leaves the colors and the badge untouched.
        val status = item.statusName ?: return
        binding.labelTitle.setTextColor(
            if (status == NotificationFilter.READ)
                ContextCompat.getColor(
                    binding.labelBody.context,
                    R.color.GRAY
                )
            else
                ContextCompat.getColor(
                    binding.labelBody.context,
                    R.color.DARK_GRAY
                )
        )

        binding.labelBody.setTextColor(
            if (status == NotificationFilter.READ)
                ContextCompat.getColor(
                    binding.labelBody.context,
                    R.color.GRAY
                )
            else
                ContextCompat.getColor(
                    binding.labelBody.context,
                    R.color.DARK_GRAY
                )
        )

        // When hidden, the badge is made invisible rather than gone, so it keeps its space in the
        // layout.
        binding.labelNewBadge.setVisibleOrInvisible(status != NotificationFilter.READ)

    }
}
