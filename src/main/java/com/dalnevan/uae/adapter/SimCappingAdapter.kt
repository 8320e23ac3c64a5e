/*
 * Shows a list of SimCappingItem rows in three layouts, chosen through ItemType. getItemViewType
 * stores an ItemType ordinal as the view type, onCreateViewHolder turns that ordinal back into a
 * layout, and onBindViewHolder dispatches on the holder class. Each binding receives the item, a
 * MobileNumber built from its mSISDN, and the adapter's selectable flag. Parent and child rows
 * pass checkbox clicks through BaseViewHolder to onItemClickListener as the clicked position and
 * its checked state. DU rows have no click handler. The companion object supplies a data-binding
 * adapter that writes the number and name into a TextView.
 */
package com.dalnevan.uae.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.databinding.ListItemSimCappingNumberChildBinding
import com.dalnevan.uae.databinding.ListItemSimCappingNumberDuBinding
import com.dalnevan.uae.databinding.ListItemSimCappingNumberParentBinding
import com.dalnevan.uae.model.MobileNumber
import com.dalnevan.uae.model.SimCappingItem

/**
 * Items are bound by type: ParentItem and ChildItem get their own layouts, and every other
 * SimCappingItem gets the DU layout. Every row is cast to SimCappingItem.BaseItem when bound.
 */
class SimCappingAdapter(
    private var items: List<SimCappingItem>,
    var selectable: Boolean,
    val onItemClickListener: (position: Int, checked: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The ordinal is the integer view type, and onCreateViewHolder reads it back through values(),
     * so both sides stay consistent even if the enum is reordered.
     */
    enum class ItemType { Parent, Child, DU_NUMBER }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Parent and Child are matched first; any other subtype falls through to DU_NUMBER.
        val type = when (item) {
            is SimCappingItem.Parent -> ItemType.Parent
            is SimCappingItem.Child -> ItemType.Child
            else -> ItemType.DU_NUMBER
        }
        return type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class was chosen from the view type of the item at this same position, so
        // each branch meets the kind of item it expects.
        when (holder) {
            is ParentViewHolder -> {
                val item = items[position]
                // The cast throws ClassCastException if the item at this position is not a
                // SimCappingItem.BaseItem.
                holder.bind(item as SimCappingItem.BaseItem)
            }

            is ChildViewHolder -> {
                val item = items[position]
                holder.bind(item as SimCappingItem.BaseItem)
            }

            is DuViewHolder -> {
                val item = items[position]
                holder.bind(item as SimCappingItem.BaseItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // For example, a Child row reports ordinal 1, and values()[1] gives back ItemType.Child.
        return when (ItemType.values()[viewType]) {
            ItemType.Parent -> ParentViewHolder(
                ListItemSimCappingNumberParentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            )

            ItemType.Child -> ChildViewHolder(
                ListItemSimCappingNumberChildBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ItemType.DU_NUMBER -> DuViewHolder(
                ListItemSimCappingNumberDuBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    open inner class BaseViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        fun onCheckChanged(checked: Boolean) {
            // adapterPosition is read at click time rather than captured at bind time, so it gives
            // the row's current position; when the holder has no position,
            // RecyclerView.NO_POSITION (-1) is passed on unchanged.
            onItemClickListener(adapterPosition, checked)
        }
    }

    inner class ParentViewHolder(private val binding: ListItemSimCappingNumberParentBinding) :
        BaseViewHolder(binding.root) {
        private fun onCheckClick(view: View) {
            // The checkbox has already toggled when this runs, so the listener receives the new
            // state.
            onCheckChanged(binding.checkBox.isChecked)
        }

        fun bind(item: SimCappingItem.BaseItem) {
            binding.setDetails(item.item)
            binding.setMobileNumber(MobileNumber(item.item.mSISDN))
            // selectable is read on each bind, so changing it only affects rows that are bound
            // again afterwards.
            binding.setSelected(selectable)
            // The click handler is set again on every bind, replacing whatever handler a recycled
            // view still held.
            binding.checkBox.setOnClickListener(::onCheckClick)
            // Forces the new values into the views right away, so a recycled row does not briefly
            // show the previous item's data.
            binding.executePendingBindings()
        }
    }

    inner class ChildViewHolder(private val binding: ListItemSimCappingNumberChildBinding) :
        BaseViewHolder(binding.root) {
        private fun onCheckClick(view: View) {
            onCheckChanged(binding.checkBox.isChecked)
        }

        fun bind(item: SimCappingItem.BaseItem) {
            binding.setDetails(item.item)
            binding.setSelected(selectable)
            binding.setMobileNumber(MobileNumber(item.item.mSISDN))
            binding.checkBox.setOnClickListener(::onCheckClick)
            binding.executePendingBindings()
        }
    }

    inner class DuViewHolder(private val binding: ListItemSimCappingNumberDuBinding) :
        BaseViewHolder(binding.root) {
        /**
         * No checkbox listener is set here, so DU rows never call onItemClickListener.
         */
        fun bind(item: SimCappingItem.BaseItem) {
            binding.setDetails(item.item)
            binding.setMobileNumber(MobileNumber(item.item.mSISDN))
            binding.setSelected(selectable)
            binding.executePendingBindings()
        }
    }

    companion object {
        /**
         * requireAll defaults to true, so this runs only where a layout sets both android:number
         * and android:name.
         */
        @BindingAdapter("android:number", "android:name")
        @JvmStatic
        fun setNumberAndName(tv: TextView, number: String?, name: String?) {
            // With number "0501" and a blank or null name, the text is "0501"; with the name
            // "Home", it is "0501 | Home"; a null number with a name prints as "null | Home".
            if (name.isNullOrBlank()) {
                tv.text = number
            } else {
                tv.text = "$number | $name"
            }
        }
    }
}
