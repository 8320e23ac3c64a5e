/*
 * Shows a collapsible dropdown in which a header displays the chosen item's label and an arrow,
 * and a RecyclerView below lists every other item while expanded. Tapping the header toggles
 * expansion, and tapping a row stores that row's index, collapses the list and passes the item to
 * onItemClick. The view and its inner adapter share selectedPosition. updateDisplay re-syncs the
 * header, the arrow, the adapter's list and the list's visibility after each state change.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemDropdownListNumberSearchBinding
import com.dalnevan.uae.databinding.ViewDropdownListNumberSearchOptionsBinding
import com.dalnevan.uae.model.enums.NumberVanity

class NumberSearchOptionsDropdownListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDropdownListNumberSearchOptionsBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Full list including the selected item; setItems replaces it rather than changing it in
     * place.
     */
    private var items: ArrayList<DropdownItem> = ArrayList()
    /**
     * Index into items of the item shown in the header; the adapter skips this index when it lists
     * rows.
     */
    private var selectedPosition = 0
    private var expanded = false
    private val adapter: DropdownAdapter

    init {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.setHasFixedSize(true)
        // Row taps arrive here as indexes into the full items list, not as adapter positions.
        adapter = DropdownAdapter(::handleItemSelected)
        binding.recycler.adapter = adapter
        binding.header.setOnClickListener(::handleToggleClick)
    }

    var onItemClick: ((DropdownItem) -> Unit)? = null

    /**
     * The list is collapsed and the header refreshed before the listener runs, so onItemClick
     * fires after the new selection is displayed.
     */
    private fun handleItemSelected(position: Int) {
        selectedPosition = position
        expanded = false

        updateDisplay()

        onItemClick?.let { it(items[selectedPosition]) }
    }

    private fun handleToggleClick(view: View) {
        expanded = !expanded

        updateDisplay()
    }

    private fun updateDisplay() {
        binding.selectedItemLabel.text = items[selectedPosition].label
        binding.arrow.setImageResource(
            if (expanded) R.drawable.ic_dropdown_list_indicator_up
            else R.drawable.ic_dropdown_list_indicator_down
        )

        // This notifies the adapter, so the list is refreshed whenever the items change or
        // the hidden row changes with selectedPosition.
        adapter.setItems(ArrayList(items))

        // GONE rather than INVISIBLE, so the collapsed list takes no layout space.
        binding.recycler.visibility = if (expanded) VISIBLE else GONE
    }

    /**
     * Resets the selection to the first item without calling onItemClick, then redraws with the
     * new list.
     */
    fun setItems(items: List<DropdownItem>) {
        selectedPosition = 0
        this.items = ArrayList(items)

        updateDisplay()
    }

    /**
     * Computed on each read from items and selectedPosition, so it follows setItems, row taps and
     * setSelectedItem.
     */
    val selectedItem get() = items[selectedPosition]

    fun setSelectedItem(position: Int) {
        // Only positions 0 through size - 1 are accepted; any other value is ignored without a
        // callback.
        if (position >= 0 && position < items.size) {
            selectedPosition = position

            // Here the listener runs before the display is refreshed, the reverse of the order
            // used for a row tap.
            onItemClick?.let { it(items[selectedPosition]) }

            updateDisplay()
        }
    }

    data class DropdownItem(
        val label: String,
        @DrawableRes val drawableResId: Int,
        val vanities: Array<NumberVanity>
    ) {
        /**
         * Arrays print by identity by default, so contentToString is used to list the vanities
         * themselves.
         */
        override fun toString(): String =
            "Item(label=$label, drawableResId=$drawableResId, vanities=${vanities.contentToString()})"
    }

    /**
     * Declared inner so it can read the view's selectedPosition when it maps rows to items.
     */
    inner class DropdownAdapter(
        var onItemClickListener: ((Int) -> Unit)?
    ) :
        RecyclerView.Adapter<DropdownAdapter.ItemViewHolder>() {

        private var items: ArrayList<DropdownItem> = ArrayList()

        /**
         * Receives the copy made in updateDisplay and rebinds every row.
         */
        fun setItems(items: ArrayList<DropdownItem>) {
            this.items = items
            notifyDataSetChanged()
        }

        // The selected item is shown in the header, so the list leaves it out
        override fun getItemCount(): Int {
            return items.size - 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                ListItemDropdownListNumberSearchBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Shifts positions at or after the selected index up by one to skip it: with 5 items
            // and selectedPosition 2, positions 0 to 3 bind indexes 0, 1, 3 and 4.
            val i = if (position < selectedPosition) position else position + 1
            holder.bind(i, items[i])
        }

        inner class ItemViewHolder(
            private val binding: ListItemDropdownListNumberSearchBinding
        ) : RecyclerView.ViewHolder(binding.container) {
            /**
             * i is the full-list index, so a click reports the same index that handleItemSelected
             * stores.
             */
            fun bind(i: Int, listItem: DropdownItem) {
                binding.valueLabel.text = listItem.label

                binding.container.setOnClickListener { view ->
                    onItemClickListener?.let { it(i) }

                    this@DropdownAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
