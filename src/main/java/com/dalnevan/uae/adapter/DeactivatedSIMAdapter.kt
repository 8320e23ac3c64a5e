/*
 * Shows a mixed list of section headers and deactivated numbers, with single selection among the
 * number rows. Each entry's runtime type picks its view type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the entry back to fill it. selectedPosition is
 * shared by every number holder. A click moves it, refreshes the old and new rows so only one
 * shows as checked, then passes the tapped entry to the listener.
 */
package com.dalnevan.uae.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemDeactivatedNumbersBinding
import com.dalnevan.uae.databinding.ListItemDeactivatedNumbersHeaderBinding
import com.dalnevan.uae.model.DeactivatedNumbersResponse
import com.dalnevan.uae.model.enums.CustomerSegment

/**
 * items may hold only DeactivatedHeader or DeactivatedNumbersResponse.Numbers entries. Any other
 * type gets the number view type and then fails the cast to Numbers in onBindViewHolder.
 */
class DeactivatedSIMAdapter(
    private val items: List<Any>,
    private val listener: (DeactivatedNumbersResponse.Numbers) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The header type is 0 and the number type is 1. onCreateViewHolder tests only for the header
     * value, so every other value builds a number row.
     */
    private var headerViewType = 0
    private val itemViewType = 1

    override fun getItemCount(): Int = items.size

    /**
     * NO_POSITION (-1) means no row is selected at start. Number rows compare their
     * bindingAdapterPosition against this value on each bind.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is DeactivatedHeader) headerViewType else itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind(items[position] as DeactivatedHeader)
        } else if (holder is NumberViewHolder) {
            holder.bind(items[position] as DeactivatedNumbersResponse.Numbers)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == headerViewType) {
            HeaderViewHolder(
                ListItemDeactivatedNumbersHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else NumberViewHolder(
            ListItemDeactivatedNumbersBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    inner class NumberViewHolder(
        private val binding: ListItemDeactivatedNumbersBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: DeactivatedNumbersResponse.Numbers) {
            with(binding) {
                // Entries flagged empty show their own text in place of a formatted number.
                if (!model.isEmpty) {
                    numberLabel.text = model.number?.shortNumberWithSpacing
                } else {
                    numberLabel.text = model.text
                }
                icon.setImageResource(if (model.product == CustomerSegment.BROADBAND) R.drawable.ic_mbb_bundle_router else R.drawable.ic_add_sim)

                // The checked state and background are recomputed on every bind, so a recycled
                // holder never keeps the look of the row it showed before.
                if (bindingAdapterPosition == selectedPosition) {
                    radioButton.isChecked = true
                    root.setBackgroundResource(R.drawable.bg_card_outline_red)
                } else {
                    radioButton.isChecked = false
                    root.setBackgroundResource(R.color.transparent)
                }
                root.setOnClickListener {
                    // The old position is saved before it is overwritten so that both rows rebind.
                    // For example, tapping row 3 while row 1 is selected refreshes row 1 as
                    // unchecked and row 3 as checked.
                    val previousItem = selectedPosition
                    selectedPosition = bindingAdapterPosition
                    notifyItemChanged(previousItem)
                    notifyItemChanged(selectedPosition)
                    listener(model)
                }
            }
        }
    }

    inner class HeaderViewHolder(
        private val binding: ListItemDeactivatedNumbersHeaderBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: DeactivatedHeader) {
            with(binding) {
                label.text = label.context.getString(model.textRes)
            }
        }
    }

    @StabilityInferred(parameters = 1)
    class DeactivatedHeader(textRes: Int) {
        var textRes = textRes
            private set
    }
}
