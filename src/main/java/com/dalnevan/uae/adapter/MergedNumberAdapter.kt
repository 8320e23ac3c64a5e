/*
 * Shows the customer's SIMs in two row layouts: merged SIMs show only their number, while unmerged
 * ones show number, name, a selection checkbox and a hint. setSimDetailsList replaces the list and
 * redraws everything. getItemViewType picks the layout for each item from isMerged, and
 * onBindViewHolder routes by holder class. Unmerged rows write selection straight into isSelected
 * on the shared list entries, and a row tap also passes the whole list to onClickListener so the
 * caller can read every flag.
 */
package com.dalnevan.uae.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemMergedNumberBinding
import com.dalnevan.uae.databinding.ListItemUnmergedNumberBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.enums.AccountLinkType
import java.util.ArrayList

class MergedNumberAdapter(context: Context, val onClickListener: (ArrayList<SIMDetails>) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private var simDetailsList: ArrayList<SIMDetails> = arrayListOf()

    /**
     * Stores the given list reference itself, so selection changes made by rows show up in the
     * caller's list.
     */
    fun setSimDetailsList(simDetailsList: ArrayList<SIMDetails>) {
        this.simDetailsList = simDetailsList
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Only the fact that the two values differ matters; they map each item to its layout.
         */
        private val VIEW_TYPE_MERGED = 17
        private val VIEW_TYPE_UNMERGED = 34
    }

    override fun getItemCount(): Int = simDetailsList.size

    override fun getItemViewType(position: Int): Int =
        if (simDetailsList[position].isMerged()) VIEW_TYPE_MERGED else VIEW_TYPE_UNMERGED

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_MERGED) {
            val binding = ListItemMergedNumberBinding.inflate(inflater, parent, false)
            return MergedNumberViewHolder(binding)
        } else {
            val binding = ListItemUnmergedNumberBinding.inflate(inflater, parent, false)
            return UnmergedNumberViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MergedNumberViewHolder -> {
                holder.bind(simDetailsList[position])
            }
            is UnmergedNumberViewHolder -> {
                holder.bind(simDetailsList[position])
            }
        }
    }

    inner class UnmergedNumberViewHolder(private val binding: ListItemUnmergedNumberBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(simDetails: SIMDetails) {
            // The last row hides its indicator column and all others show it. Both cases are set
            // on every bind because views are recycled.
            if (adapterPosition == simDetailsList.size - 1) {
                binding.indicatorColumnFull.visibility = View.GONE
            } else {
                binding.indicatorColumnFull.visibility = View.VISIBLE
            }
            binding.mobileNumberLabel.text = simDetails.mobileNumber2.shortNumberWithSpacing
            binding.numberStatusLabel.text = simDetails.name
            // Listeners are cleared before isChecked is restored, so restoring a recycled checkbox
            // does not fire the previous item's listener. It also leaves a PRIMARY row, which gets
            // no new listeners, inert.
            binding.numberCheckbox.setOnCheckedChangeListener(null)
            itemView.setOnClickListener(null)
            binding.numberCheckbox.isChecked = simDetails.isSelected
            // The primary account's selection can't be changed
            if (simDetails.accountType != AccountLinkType.PRIMARY) {
                // Writes to the entry found by indexOf, which is the first element equal to
                // simDetails. Checking the box only updates the flag; the hint and onClickListener
                // respond only to a row tap.
                binding.numberCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                    simDetailsList[simDetailsList.indexOf(simDetails)].isSelected = isChecked
                }

                itemView.setOnClickListener {
                    // Toggles the flag. For example, selected true becomes false, the box
                    // unchecks, and the hint turns red with the will-be-terminated text; false
                    // becomes true, turning the hint green with the keep-this-number text.
                    simDetailsList[simDetailsList.indexOf(simDetails)].isSelected = !simDetails.isSelected
                    // Setting the checkbox here also fires its listener, which writes the same
                    // value again.
                    binding.numberCheckbox.isChecked = simDetails.isSelected
                    binding.hintLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            if (simDetails.isSelected) R.color.MID_GREEN else R.color.VIRGIN_RED
                        )
                    )
                    binding.hintLabel.text = ContextCompat.getString(
                        binding.root.context,
                        if (simDetails.isSelected)
                            R.string.s18_13_IDUpdate_ZalveTix_Lable_KeepThisNumber
                        else R.string.s18_13_IDUpdate_ZalveTix_Lable_WillTerminated
                    )
                    // Hands over the whole list, not just this item, so the caller sees every
                    // selection at once.
                    onClickListener.invoke(simDetailsList)
                }
            }
        }
    }

    inner class MergedNumberViewHolder(private val binding: ListItemMergedNumberBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Merged rows show only the number and have no selection handling.
         */
        fun bind(simDetails: SIMDetails) {
            binding.mobileNumberLabel.text = simDetails.mobileNumber2.shortNumberWithSpacing
        }
    }
}
