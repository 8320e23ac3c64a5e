/*
 * Draws one coloured block per account status and passes the block's position to listener when the
 * block is tapped. Every row uses the same layout, chosen by the list size. When a bound status
 * equals the stored user profile's idStatus, the holder also calls listener for its position half
 * a second later, without any tap.
 */
package com.dalnevan.uae.adapter

import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dalnevan.uae.databinding.ListItemStatusBlockBinding
import com.dalnevan.uae.databinding.ListItemStatusBlockEidBinding
import com.dalnevan.uae.model.enums.AccountStatus2
import com.dalnevan.uae.util.SessionManager

class StatusBlockAdapter(
        private val statuses: List<AccountStatus2>,
        private val listener: (position: Int) -> Int
) : RecyclerView.Adapter<ViewHolder>() {

    enum class StatusLayoutType {
        EID, NON_EID
    }

    override fun getItemCount(): Int = statuses.size

    override fun getItemViewType(position: Int): Int {
        return storeType()
    }

    /**
     * Exactly three statuses give NON_EID.ordinal, which is 1, and any other count gives
     * EID.ordinal, which is 0. For example, four statuses use the EID layout for every row.
     */
    private fun storeType(): Int =
            if (statuses.size == 3) StatusLayoutType.NON_EID.ordinal
            else StatusLayoutType.EID.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is NonEidStatusViewHolder -> holder.bind(statuses[position], listener)
            is EidStatusViewHolder -> holder.bind(statuses[position], listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == StatusLayoutType.NON_EID.ordinal) {
            val binding = ListItemStatusBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NonEidStatusViewHolder(binding)
        } else {
            val binding = ListItemStatusBlockEidBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EidStatusViewHolder(binding)
        }
    }

    open class NonEidStatusViewHolder(private val binding: ListItemStatusBlockBinding) : ViewHolder(binding.root) {

        fun bind(status: AccountStatus2, listener: (i: Int) -> Int) {
            // SRC_ATOP paints the status colour over the drawn pixels of the background, keeping
            // the drawable's shape.
            binding.blockView.background.setColorFilter(ContextCompat.getColor(itemView.context, status.color), PorterDuff.Mode.SRC_ATOP)
            binding.blockView.setOnClickListener { listener(this.bindingAdapterPosition) }
            if (status == SessionManager.getUserProfile().idStatus) {
                // bindingAdapterPosition is read when the delayed call runs, not when it is
                // posted, so it can be NO_POSITION if the holder has lost its position by then.
                // The listener's Int result is ignored.
                Handler(Looper.getMainLooper()).postDelayed({ listener(this.bindingAdapterPosition) }, 500)
            }
        }

    }

    open class EidStatusViewHolder(private val binding: ListItemStatusBlockEidBinding) : ViewHolder(binding.root) {

        fun bind(status: AccountStatus2, listener: (i: Int) -> Int) {
            binding.blockView.background.setColorFilter(ContextCompat.getColor(itemView.context, status.color), PorterDuff.Mode.SRC_ATOP)
            binding.blockView.setOnClickListener { listener(this.bindingAdapterPosition) }
            if (status == SessionManager.getUserProfile().idStatus) {
                // This is the same match as in the non-EID holder, and every rebind of the
                // matching row posts one more delayed call.
                Handler(Looper.getMainLooper()).postDelayed({ listener(this.bindingAdapterPosition) }, 500)
            }
        }

    }
}
