/*
 * Shows booster offers as data-bound RecyclerView rows and greys out a row's icons when the user's
 * balance is below that item's total price. The balance and click listener are fixed when the
 * adapter is built and handed to every row's binding. The listener is only passed to the binding
 * here, not attached to any view.
 */
package com.dalnevan.uae.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemLoyaltyRewardsBinding
import com.dalnevan.uae.model.BoosterDetails

class BoosterAdapter(
        val clickListener: BoosterClickListener,
        private val boosters: List<BoosterDetails>?,
        val userBalance: Float
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface BoosterClickListener {
        fun onBoosterItemClick(details: BoosterDetails)
    }

    /**
     * The list must not be null, because a null list throws here before any row is bound; an empty
     * list simply shows no rows.
     */
    override fun getItemCount(): Int = boosters!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BoosterViewHolder).bind(boosters?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemLoyaltyRewardsBinding.inflate(LayoutInflater.from(parent.context))
        return BoosterViewHolder(binding)
    }

    inner class BoosterViewHolder(private val binding: ListItemLoyaltyRewardsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(details: BoosterDetails?) {
            binding.setBooster(details)
            binding.setBalance(userBalance)
            binding.setListener(clickListener)
            binding.executePendingBindings()
            // The tint is either set or cleared on every bind, so a reused row never keeps the
            // previous item's tint. For example, a balance of 50 against a total price of 80 greys
            // both icons, while a price of 40 clears the filters.
            if (userBalance < details!!.price.totalPrice) {
                binding.icon.setColorFilter(ContextCompat.getColor(binding.arrowIcon.context, R.color.VERY_LIGHT_GRAY), PorterDuff.Mode.SRC_IN)
                binding.arrowIcon.setColorFilter(ContextCompat.getColor(binding.arrowIcon.context, R.color.VERY_LIGHT_GRAY), PorterDuff.Mode.SRC_IN)
            } else {
                binding.icon.clearColorFilter()
                binding.arrowIcon.clearColorFilter()
            }
        }
    }
}
