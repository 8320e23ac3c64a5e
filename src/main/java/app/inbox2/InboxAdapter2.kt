/*
 * Feeds inbox messages to a RecyclerView through BaseEndlessRecyclerAdapter, which calls these
 * overrides for size, view type, creation and binding. Each row is an InboxViewHolder that
 * receives the shared click listener. markAllRead changes the messages in place and refreshes
 * every row.
 */
package app.inbox2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.adapter.BaseEndlessRecyclerAdapter
import com.dalnevan.uae.databinding.ListItemInboxBinding
import com.dalnevan.uae.model.InboxMessage
import com.dalnevan.uae.model.enums.NotificationFilter

class InboxAdapter2(
    recyclerView: RecyclerView,
    private var messages: MutableList<InboxMessage>?,
    private val clickListener: InboxItemClickListener?
) : BaseEndlessRecyclerAdapter<InboxMessage, RecyclerView.ViewHolder>(recyclerView) {

    companion object {
        // View types for text-only and image messages
        private const val typeText = 31
        private const val typeImage = 15
    }

    /**
     * A null list counts as empty. Out-of-range positions fall back to the text type, or skip
     * binding.
     */
    override fun getDataSize(): Int = messages?.size ?: 0
    override fun getItemType(position: Int): Int {
        val msg = messages?.getOrNull(position)
        return if (msg != null && msg.image != null) typeImage else typeText
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val msg = messages?.getOrNull(position) ?: return
        if (holder is InboxViewHolder)
            holder.bind(item = msg, clickListener = clickListener)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Both view types inflate the same layout, and the holder itself shows or hides the image.
        val binding = ListItemInboxBinding.inflate(inflater, parent, false)
        return InboxViewHolder(binding)
    }

    fun markAllRead() {
        messages?.forEach { item ->
            item.statusName = NotificationFilter.READ
            // The row position comes from indexOf, which finds the first matching entry.
            notifyItemChanged(messages?.indexOf(item)!!)
        }
    }

}
