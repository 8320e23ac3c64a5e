/*
 * Lists entertainment offers as data-bound RecyclerView rows and compares each item's original
 * price with the user's balance to grey out its icons when the item is unaffordable. The balance
 * is also passed to each binding as its price limit, and the click listener goes to the binding as
 * the item listener. Both values are fixed for the adapter's whole life.
 */
package com.dalnevan.uae.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemLoyaltyEntertainmentBinding
import com.dalnevan.uae.model.EntertainmentDetails

class EntertainmentAdapter(
        val clickListener: EntertainmentClickListener,
        private val entertainments: List<EntertainmentDetails.Entertainment>?,
        val userBalance: Float
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface EntertainmentClickListener {
        fun onEntertainmentItemClick(details: EntertainmentDetails.Entertainment)
    }

    /**
     * A null list throws here, so callers must pass a list even when it has no entries; an empty
     * list shows no rows.
     */
    override fun getItemCount(): Int = entertainments!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EntertainmentViewHolder).bind(entertainments?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemLoyaltyEntertainmentBinding.inflate(LayoutInflater.from(parent.context))
        return EntertainmentViewHolder(binding)
    }

    inner class EntertainmentViewHolder(private val binding: ListItemLoyaltyEntertainmentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(entertainment: EntertainmentDetails.Entertainment?) {
            binding.setEntertainment(entertainment)
            binding.setPriceLimit(userBalance)
            binding.setItemListener(clickListener)
            binding.executePendingBindings()
            // The filter is always either applied or cleared, so a reused row does not carry the
            // last item's state. A balance equal to the price counts as affordable: a balance of
            // 100 against a price of 100 clears the filters, and a balance of 99 greys them.
            if (userBalance < entertainment!!.priceDetails.originalPrice) {
                binding.icon.setColorFilter(ContextCompat.getColor(binding.arrowIcon.context, R.color.VERY_LIGHT_GRAY), PorterDuff.Mode.SRC_IN)
                binding.arrowIcon.setColorFilter(ContextCompat.getColor(binding.arrowIcon.context, R.color.VERY_LIGHT_GRAY), PorterDuff.Mode.SRC_IN)
            } else {
                binding.icon.clearColorFilter()
                binding.arrowIcon.clearColorFilter()
            }
        }
    }
}
