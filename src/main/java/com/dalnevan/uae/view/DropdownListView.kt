/*
 * A vertical dropdown: a label shows the selected string, and tapping it toggles a RecyclerView
 * that lists every other string. selectedIndex and expanded hold the view's state, and each change
 * to them goes through updateView. updateView rewrites the label and its up or down arrow, hands
 * the adapter a fresh copy of the items and shows or hides the list. The adapter leaves out the
 * selected entry and maps row positions back to full-list indexes, so picking a row reports that
 * index to onItemClick and collapses the list.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemDropdownListBinding
import com.dalnevan.uae.databinding.ViewDropdownListBinding

class DropdownListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Owned copy of the strings, replaced only through updateItems.
     */
    private var items: List<String> = ArrayList()

    /**
     * Assigned at the end of init from a local, so the val is set exactly once.
     */
    private val binding: ViewDropdownListBinding

    @Suppress("MemberVisibilityCanBePrivate")
    var onItemClick: ((position: Int) -> Unit)? = null

    private val adapter: ItemAdapter

    /**
     * Index into items of the entry shown in the label; reset to 0 on each updateItems.
     */
    private var selectedIndex = 0
    private var expanded = false

    init {
        val binding = ViewDropdownListBinding.inflate(LayoutInflater.from(context), this, true)

        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.setHasFixedSize(true)
        // A row tap sets the selection to the full-list index, collapses the list, redraws, then
        // notifies onItemClick.
        adapter =
            ItemAdapter { position ->
                selectedIndex = position
                expanded = false
                updateView()
                onItemClick?.invoke(position)
            }

        binding.recycler.adapter = adapter
        // Tapping the label only toggles expanded; the selection and onItemClick are left alone.
        binding.selectedItemLabel.setOnClickListener {
            expanded = !expanded
            updateView()
        }

        this.binding = binding
    }

    /**
     * Copies the list and selects the first entry; it expects at least one entry, since updateView
     * reads items[selectedIndex].
     */
    fun updateItems(items: List<String>) {
        selectedIndex = 0
        this.items = ArrayList(items)
        updateView()
    }

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    fun setSelectedItem(position: Int) {
        // Out-of-range positions are ignored; a valid one notifies onItemClick before the redraw,
        // and expanded is left as it is.
        if (position >= 0 && position < items.size) {
            selectedIndex = position
            onItemClick?.invoke(position)
            updateView()
        }
    }

    private fun updateView() {
        binding.selectedItemLabel.text = items[selectedIndex]
        binding.selectedItemLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (expanded) R.drawable.ic_dropdown_list_indicator_up else R.drawable.ic_dropdown_list_indicator_down,
            0
        )

        // The adapter gets its own copy, so later changes to items reach it only through the next
        // updateView.
        adapter.items = ArrayList(items)
        adapter.notifyDataSetChanged()
        binding.recycler.isVisible = expanded
    }


    inner class ItemAdapter(var itemClickListener: ((position: Int) -> Unit)?) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {
        var items: ArrayList<String> = ArrayList()
        override fun getItemCount(): Int {
            // One row fewer than items, since the selected entry is not listed: 4 items give 3
            // rows.
            return items.size - 1
        }

        // The selected item is left out of the list, so positions after it shift by one.
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // With selectedIndex 1 and 4 items, rows 0, 1 and 2 map to indexes 0, 2 and 3.
            val finalPosition = if (position >= selectedIndex) position + 1 else position
            holder.bind(finalPosition, items[finalPosition])
        }

        inner class ItemViewHolder(private val binding: ListItemDropdownListBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * position is the full-list index, not the adapter row.
             */
            fun bind(position: Int, listItem: String) {
                binding.valueLabel.text = listItem
                binding.root.setOnClickListener {
                    itemClickListener?.invoke(position)
                    notifyDataSetChanged()
                }
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ItemViewHolder =
            ItemViewHolder(
                ListItemDropdownListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            )
    }
}
