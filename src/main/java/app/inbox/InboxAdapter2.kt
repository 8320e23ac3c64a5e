/*
 * Supplies inbox messages to an endless-scrolling RecyclerView base adapter, which asks it for the
 * data size, view types and holders. A null message list counts as empty. Messages with an image
 * get a different view type from those without, although both types inflate the same
 * InboxViewHolder layout. markAllRead changes the message objects in place and redraws each row.
 */
package app.inbox

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalnevan.uae.adapter.BaseEndlessRecyclerAdapter
import com.dalnevan.uae.databinding.ListItemInboxBinding
import com.dalnevan.uae.model.InboxMessage
import com.dalnevan.uae.model.enums.NotificationFilter

import kotlin.collections.getOrNull

class InboxAdapter2(
    recyclerView: RecyclerView,
    private var messages: List<InboxMessage>?,
    private val itemClickListener: InboxItemClickListener?
) : BaseEndlessRecyclerAdapter<InboxMessage, RecyclerView.ViewHolder>(recyclerView) {

    override fun getDataSize() = messages?.size ?: 0

    /**
     * getOrNull makes any out-of-range position fall through to the without-image type.
     */
    override fun getItemType(position: Int): Int {
        val message = messages?.getOrNull(position)
        return if (message?.image != null) {
            TYPE_INBOX_ITEM_WITH_IMAGE
        } else {
            TYPE_INBOX_ITEM_WITHOUT_IMAGE
        }
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        messages?.getOrNull(position)?.let {
            // Holders of any other type are skipped silently, with no binding.
            val viewHolder = holder as? InboxViewHolder ?: return
            viewHolder.bind(it, itemClickListener)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
        ListItemInboxBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            InboxViewHolder(this)
        }

    companion object {
        /**
         * These are only distinct view-type ids.
         */
        private const val TYPE_INBOX_ITEM_WITH_IMAGE = 15
        private const val TYPE_INBOX_ITEM_WITHOUT_IMAGE = 31
    }

    /**
     * Each message becomes READ, so its notified row rebinds with gray text and a hidden badge.
     */
    fun markAllRead() {
        messages?.forEach {
            it.statusName = NotificationFilter.READ
            notifyItemChanged(messages?.indexOf(it)!!)
        }
    }
}
