/*
 * Shows spam SMS senders as rows with a switch, or as a "saving" row while an entry's isSaving
 * flag is set, and picks the layout for each item from that flag. Flipping a switch changes the
 * matching entry in the shared items list in place. It then reports the entry, its new blocked
 * value and its position to changeListener. selectionMode dims rows and disables their switches,
 * but only on rows bound after the flag changes.
 */
package com.dalnevan.uae.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dalnevan.uae.databinding.ListItemSpamSmsBinding
import com.dalnevan.uae.databinding.ListItemSpamSmsSavingBinding
import com.dalnevan.uae.model.SpamSms
import com.dalnevan.uae.view.GreenSwitch

class SpamSmsAdapter(
        val items: ArrayList<SpamSms>,
        val changeListener: (SpamSms, Boolean, Int) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    var selectionMode: Boolean = false

    companion object {
        const val DEFAULT_SPAN_COUNT = 8
    }

    override fun getItemCount(): Int = items.size
    override fun getItemId(position: Int): Long = super.getItemId(position)


    /**
     * View type 0 is the saving layout and 1 is the switch row; onCreateViewHolder relies on the
     * same two numbers.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.isSaving) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A non-recyclable holder stays out of the recycled pool, so a holder and its switch
        // listener are not handed to a different row.
        holder.setIsRecyclable(false)
        if (holder is SavingViewHolder) {
            holder.bind(items[position])
        } else if (holder is SpamViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: ViewHolder
        if (viewType == 0) {
            val binding = ListItemSpamSmsSavingBinding.inflate(inflater)
            holder = SavingViewHolder(binding)
        } else {
            val binding = ListItemSpamSmsBinding.inflate(inflater)
            holder = SpamViewHolder(binding)
        }
        return holder
    }

    inner class SpamViewHolder(private val binding: ListItemSpamSmsBinding) : ViewHolder(binding.root) {

        fun bind(item: SpamSms) {
            binding.setSpamSms(item)
            binding.setDimmed(selectionMode)
            binding.switchView.setInteractive(!selectionMode)
            // The switch shows the inverse of blocked, so checked means not blocked. blocked must
            // be non-null here or this line throws.
            binding.switchView.setCheckedWithoutAnimation(!item.blocked!!)
            binding.switchView.setOnCheckChangeListener(object : GreenSwitch.OnCheckChangeListener {
                override fun onCheckChanged(checked: Boolean) {
                    // isSaving becomes true when the new state differs from the stored one. With
                    // blocked false, unchecking gives !checked true, and false != true makes
                    // isSaving true. This reads blocked before the next line overwrites it on the
                    // list entry.
                    items[adapterPosition].isSaving = item.blocked != !checked
                    items[adapterPosition].blocked = !checked
                    items[adapterPosition].block = !checked
                    changeListener(items[adapterPosition], !checked, adapterPosition)
                }
            })
            binding.executePendingBindings()
        }
    }

    inner class SavingViewHolder(private val binding: ListItemSpamSmsSavingBinding) : ViewHolder(binding.root) {
        fun bind(item: SpamSms) {
            binding.setSpamSms(item)
        }
    }
}
