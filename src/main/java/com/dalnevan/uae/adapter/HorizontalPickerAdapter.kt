/*
 * Lists picker values in a RecyclerView and gives every row one shared click handler. setItems
 * replaces the whole list and rebinds. updateType must run before the first bind, because each
 * bind reads the lateinit type to choose between a whole-number credit amount and a preformatted
 * data amount. The tapped row's View, not its position, is passed to the listener set through
 * setListener.
 */
package com.dalnevan.uae.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.model.PickerItem
import com.dalnevan.uae.util.FormatUtils

class HorizontalPickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View?)
    }

    enum class PickerType(private val value: Int, @StringRes val labelRes: Int) {
        DATA(1, R.string.label_data_unit_gb),
        CREDIT(2, R.string.label_currency_uae),
    }

    private val items = ArrayList<PickerItem>()
    private var listener: OnItemClickListener? = null
    lateinit var type: PickerType

    /**
     * One instance serves every row made in onCreateViewHolder. It forwards the tapped view and
     * does nothing when no listener is set.
     */
    private val clickListener = View.OnClickListener { onChildClick(this@HorizontalPickerAdapter,it) }

    private fun onChildClick(adapter: HorizontalPickerAdapter, v: View?) {
        v?.let {
            adapter.listener?.onItemClick(it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val b = holder as PickerViewHolder
        val item = items[position]
        b.bind(item, type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_horizontal_picker, parent, false).apply {
            setOnClickListener(clickListener)
        }
        return PickerViewHolder(view)
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Copies the entries into the adapter's own list, so later additions or removals in data don't
     * reach the adapter, then asks for a full rebind.
     */
    fun setItems(data: List<PickerItem>) {
        items.clear()
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Only stores the type; rows already on screen keep their old formatting until they are bound
     * again.
     */
    fun updateType(type: PickerType) {
        this.type = type
    }

    class PickerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(item: PickerItem, type: PickerType) {
            // CREDIT shows the numeric value with zero decimal digits, and DATA shows the item's
            // preformatted string.
            if (type == PickerType.CREDIT) {
                itemView.findViewById<TextView>(R.id.label_item).text = FormatUtils.formatDecimalDigits(item.value, 0)
            } else if (type == PickerType.DATA) {
                itemView.findViewById<TextView>(R.id.label_item).text = item.formattedValue
            }

            // The colour is set in both branches because a recycled view keeps the previous row's
            // text colour.
            if (item.locked || item.needBoost) {
                itemView.findViewById<TextView>(R.id.label_item).setTextColor(ContextCompat.getColor(itemView.context, R.color.RED))
            } else {
                itemView.findViewById<TextView>(R.id.label_item).setTextColor(ContextCompat.getColor(itemView.context, R.color.DARK_GRAY))
            }

            // INVISIBLE keeps the icon's space reserved whether or not the item is locked.
            itemView.findViewById<ImageView>(R.id.image_lock).visibility = if (item.locked) View.VISIBLE else View.INVISIBLE
        }
    }
}
