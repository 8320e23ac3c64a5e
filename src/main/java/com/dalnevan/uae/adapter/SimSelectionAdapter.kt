/*
 * A single-choice list of SIMs, where each row shows a label and a radio button, and the adapter
 * keeps the chosen position in selectedPosition. A tap moves the selection and rebinds the old and
 * new rows, so only one stays checked with the red outline. It then reports the tapped SIMDetails
 * to listener.
 */
package com.dalnevan.uae.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemNewPrimaryBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.enums.CustomerSegment

class SimSelectionAdapter(private val items: List<SIMDetails>, private val listener: (SIMDetails) -> Unit) :
    RecyclerView.Adapter<SimSelectionAdapter.SimSelectionViewHolder>() {

    /**
     * -1 means nothing is chosen yet. The field is public, so callers can read it or preset it.
     */
    var selectedPosition: Int = -1

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SimSelectionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimSelectionViewHolder {
        val binding = ListItemNewPrimaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimSelectionViewHolder(binding)
    }

    inner class SimSelectionViewHolder(private val binding: ListItemNewPrimaryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SIMDetails) {
            // Broadband items show only their name. Other items show the spaced number, followed
            // by " | " and the name when a name is present.
            if (item.productCategory == CustomerSegment.BROADBAND)
                binding.numberLabel.text = item.name
            else
                binding.numberLabel.text =
                    if (item.name.isNullOrEmpty()) item.mobileNumber2.shortNumberWithSpacing
                    else item.mobileNumber2.shortNumberWithSpacing + " | " + item.name

            // Both branches set the checked state and the background on every bind, because
            // recycled rows can carry the previous item's state.
            if (bindingAdapterPosition == selectedPosition) {
                binding.radioButton.isChecked = true
                binding.container.setBackgroundResource(R.drawable.bg_card_outline_red)
            } else {
                binding.radioButton.isChecked = false
                binding.container.setBackgroundResource(R.color.transparent)
            }

            binding.container.setOnClickListener {
                // Example: with the selection at 2, a tap on row 5 sets selectedPosition to 5 and
                // rebinds rows 2 and 5. Row 2 is then unchecked and transparent, and row 5 is
                // checked with the outline.
                val previousPosition = selectedPosition
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)

                listener(item)
            }
        }
    }
}
