/*
 * Lists SIM numbers for capping as parent, child and DU rows, with optional checkboxes.
 * getItemViewType maps each item's subtype to an ItemType ordinal, and onCreateViewHolder converts
 * the ordinal back with values(). Every holder binds the wrapped details, a MobileNumber and the
 * adapter-wide checkable flag. Checkbox clicks in parent and child rows reach itemClickListener
 * through BaseViewHolder.notifyChecked with the position and the new checked state. The
 * companion's binding adapter formats number and name text for the layouts.
 */
package com.dalnevan.uae.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.databinding.ListItemSimCappingNumberChildBinding
import com.dalnevan.uae.databinding.ListItemSimCappingNumberDuBinding
import com.dalnevan.uae.databinding.ListItemSimCappingNumberParentBinding
import com.dalnevan.uae.model.MobileNumber
import com.dalnevan.uae.model.SimCappingItem

@StabilityInferred(parameters = 0)
class SimCappingNumberAdapter(
    private var items: List<SimCappingItem>,
    var checkable: Boolean,
    val itemClickListener: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The declaration order matters, because the ordinals are the view type ids that
     * onCreateViewHolder indexes back into values().
     */
    enum class ItemType {
        Parent, Child, DU_NUMBER
    }

    companion object {
        const val SPAN_SIZE = 8

        /**
         * Runs when a TextView sets both attributes in a layout. For example, number "123" with
         * name "Home" shows "123 | Home", while a null or blank name shows just "123".
         */
        @BindingAdapter("android:number", "android:name")
        @JvmStatic
        fun setNumberAndName(tv: TextView, number: String?, name: String?) {
            if (name.isNullOrBlank()) {
                tv.text = number
            } else {
                tv.text = "$number | $name"
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither Parent nor Child is treated as a DU row.
        return when (items[position]) {
            is SimCappingItem.Parent -> ItemType.Parent
            is SimCappingItem.Child -> ItemType.Child
            else -> ItemType.DU_NUMBER
        }.ordinal
    }

    /**
     * Every row is cast to SimCappingItem.BaseItem, whatever its view type, so each list entry must be
     * of that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ParentViewHolder) {
            holder.bind(items[position] as SimCappingItem.BaseItem)
        } else if (holder is ChildViewHolder) {
            holder.bind(items[position] as SimCappingItem.BaseItem)
        } else if (holder is DuViewHolder) {
            holder.bind(items[position] as SimCappingItem.BaseItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // The index stays in range because viewType only ever comes from getItemViewType's
        // ordinals.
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
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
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
        fun notifyChecked(isChecked: Boolean) {
            // adapterPosition is read when the click happens, not when the row was bound. The
            // listener therefore gets the row's current position even after the items shift.
            itemClickListener.invoke(adapterPosition, isChecked)
        }
    }

    inner class ParentViewHolder(
        private val binding: ListItemSimCappingNumberParentBinding
    ) : BaseViewHolder(binding.root) {

        fun bind(item: SimCappingItem.BaseItem) {
            binding.setDetails(item.item)
            binding.setMobileNumber(MobileNumber(item.item.mSISDN))
            // checkable is read at bind time, so a change to it shows only in rows bound after the
            // change.
            binding.setSelected(checkable)
            // By the time the click listener runs the checkbox has already toggled, so the
            // listener receives the new checked state.
            binding.checkBox.setOnClickListener { notifyChecked(binding.checkBox.isChecked) }
            binding.executePendingBindings()
        }
    }

    inner class ChildViewHolder(
        private val binding: ListItemSimCappingNumberChildBinding
    ) : BaseViewHolder(binding.root) {

        fun bind(item: SimCappingItem.BaseItem) {
            binding.setDetails(item.item)
            binding.setSelected(checkable)
            binding.setMobileNumber(MobileNumber(item.item.mSISDN))
            binding.checkBox.setOnClickListener { notifyChecked(binding.checkBox.isChecked) }
            binding.executePendingBindings()
        }
    }

    inner class DuViewHolder(
        private val binding: ListItemSimCappingNumberDuBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * No checkbox listener is attached here, so DU rows never call notifyChecked.
         */
        fun bind(item: SimCappingItem.BaseItem) {
            binding.setDetails(item.item)
            binding.setMobileNumber(MobileNumber(item.item.mSISDN))
            binding.setSelected(checkable)
            binding.executePendingBindings()
        }
    }
}
