/*
 * Builds a horizontal snapping picker over a RecyclerView of PickerItem, with an info popup and an
 * "available to share" figure above it. setupPicker must run before setSelectedItem, since items
 * is lateinit and is assigned there. setupPicker also sets the padding and the amount display for
 * each picker type and wires a HorizontalPickerLayoutManager. That manager's snap callback and the
 * adapter's tap callback both go through showInfoPopup and then to the optional
 * OnItemSelectedListener. Every use of the listener checks isInitialized first, so the picker
 * works without one.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.adapter.HorizontalPickerAdapter as PickerAdapter
import com.dalnevan.uae.databinding.ViewHorizontalPickerBinding
import com.dalnevan.uae.model.DataSharingDetails
import com.dalnevan.uae.model.PickerItem
import com.dalnevan.uae.util.HorizontalPickerLayoutManager
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.FormatUtils

class HorizontalPickerView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    private lateinit var binding: ViewHorizontalPickerBinding

    /**
     * Lateinit, and each use checks isInitialized first. It is set through setOnItemSelectListener
     * or by direct assignment.
     */
    lateinit var onItemSelectedListener: OnItemSelectedListener

    /**
     * Assigned only by showInfoPopup, so reading it before the first snap, tap or setSelectedItem
     * throws UninitializedPropertyAccessException.
     */
    lateinit var selectedItem: PickerItem

    lateinit var items: List<PickerItem>

    var hideInfoPopup = false

    init {
        initView()
    }

    fun initView() {
        binding = ViewHorizontalPickerBinding.inflate(LayoutInflater.from(context), this, true)
        // The boost button calls onClick without passing any item; with no listener set, a press
        // does nothing.
        binding.boostNowButton.setOnClickListener {
            if (::onItemSelectedListener.isInitialized) {
                onItemSelectedListener.onClick()
            }
        }
    }

    /**
     * Each call replaces the layout manager and adapter with new instances. ServiceKind values
     * other than DATA and CREDIT leave binding.recyclerView padding and binding.availableToShareValue unchanged.
     */
    fun setupPicker(
        itemList: List<PickerItem>,
        dataShareDetails: DataSharingDetails,
        type: PickerAdapter.PickerType
    ) {
        items = itemList
        binding.let {
            it.unitLabel.text = context.getString(type.labelRes)
            if (type == PickerAdapter.PickerType.DATA) {
                // Symmetric side padding for data. For example, on a density-2.0 screen, 112 dp
                // becomes 224 px on each side.
                it.recyclerView.setPadding(
                    DimensionUtils.dpToPixels(112.0f, context).toInt(),
                    0,
                    DimensionUtils.dpToPixels(112.0f, context).toInt(),
                    0
                )
                // Data reads value first ("5 GB"); credit keeps the layout's currency first.
                it.availableToShareValue.setUnitFirst(false)
                it.availableToShareValue.setHasSpaceBetweenValueAndUnit(true)
                it.availableToShareValue.setValue(dataShareDetails.formattedAvailableAmountValue)
                it.availableToShareValue.setPrimaryUnit(context.getString(type.labelRes))
            } else if (type == PickerAdapter.PickerType.CREDIT) {
                // Credit uses 100 dp of side padding instead; on a density-2.0 screen that is 200
                // px on each side.
                it.recyclerView.setPadding(
                    DimensionUtils.dpToPixels(100.0f, context).toInt(),
                    0,
                    DimensionUtils.dpToPixels(100.0f, context).toInt(),
                    0
                )

                // Converts availableAmountToShare to a Double and passes 0 as the digits argument
                // to FormatUtils.formatAmountWithDigits.
                it.availableToShareValue.setValue(
                    FormatUtils.formatAmountWithDigits(dataShareDetails.availableAmountToShare.toDouble(), 0)
                )
                it.availableToShareValue.setPrimaryUnit(context.getString(type.labelRes))
            }

            val recyclerView = it.recyclerView

            val layoutManager = HorizontalPickerLayoutManager(context)
            // The callback indexes the itemList captured in this call. A later setupPicker call
            // installs a new manager bound to its own list.
            layoutManager.onPositionChangedListener = (object :
                HorizontalPickerLayoutManager.OnPositionChangedListener {
                override fun onItemSnapped(position: Int) {
                    showInfoPopup(itemList[position])

                    if (this@HorizontalPickerView::onItemSelectedListener.isInitialized) {
                        onItemSelectedListener.onItemSelected(itemList[position], position)
                    }
                }
            })
            recyclerView.layoutManager = layoutManager

            // A new adapter is created on every call, so items from an earlier setup are not kept.
            val adapter = PickerAdapter()

            adapter.setItems(itemList)
            adapter.updateType(type)
            // The tap handler receives the same itemList, so taps and snaps resolve positions
            // against the same list.
            adapter.setListener(ChildClickListener(it, this, itemList))

            recyclerView.adapter = adapter
        }
    }

    /**
     * locked is checked before needBoost, so an item with both set shows the locked state.
     * INVISIBLE keeps the space of binding.infoPopup and binding.arrow in the layout, while GONE frees it.
     */
    private fun showInfoPopup(item: PickerItem) {
        selectedItem = item
        if (item.locked) {
            binding.infoPopup.visibility = View.VISIBLE
            binding.arrow.visibility = View.VISIBLE
            binding.availableToSharePopup.visibility = View.VISIBLE
            binding.boostPopup.visibility = View.GONE
            // The separator is red for both the locked and the needs-boost states, and mid green
            // otherwise.
            binding.viewSeparator.setBackgroundColor(ContextCompat.getColor(context, R.color.RED))
        } else if (item.needBoost) {
            binding.infoPopup.visibility = View.VISIBLE
            binding.arrow.visibility = View.VISIBLE
            binding.boostPopup.visibility = View.VISIBLE
            binding.availableToSharePopup.visibility = View.GONE
            binding.viewSeparator.setBackgroundColor(ContextCompat.getColor(context, R.color.RED))
        } else {
            binding.infoPopup.visibility = View.INVISIBLE
            binding.arrow.visibility = View.INVISIBLE
            binding.availableToSharePopup.visibility = View.GONE
            binding.boostPopup.visibility = View.GONE
            binding.viewSeparator.setBackgroundColor(ContextCompat.getColor(context, R.color.MID_GREEN))
        }
    }

    fun setOnItemSelectListener(onItemSelectedListener: OnItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    /**
     * Handles taps on adapter items with the same sequence as a snap: scroll the item into place,
     * update the popup, then notify the listener. The item is looked up by layout position, while
     * the position argument is the adapter position.
     */
    private class ChildClickListener(
        private val binding: ViewHorizontalPickerBinding,
        private val pickerView: HorizontalPickerView,
        private val items: List<PickerItem>
    ) : PickerAdapter.OnItemClickListener {

        override fun onItemClick(view: View?) {
            // A null view is ignored, so nothing scrolls and the listener is not called.
            view ?: return
            binding.recyclerView.smoothScrollToPosition(binding.recyclerView.getChildLayoutPosition(view))
            pickerView.showInfoPopup(items[binding.recyclerView.getChildLayoutPosition(view)])

            if (pickerView::onItemSelectedListener.isInitialized) {
                pickerView.onItemSelectedListener.onItemSelected(
                    items[binding.recyclerView.getChildLayoutPosition(view)],
                    binding.recyclerView.getChildAdapterPosition(view)
                )
            }
        }
    }

    /**
     * onItemSelected fires from snaps, taps and setSelectedItem, while onClick fires only from the
     * boost button.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(item: PickerItem, position: Int)
        fun onClick()
    }

    /**
     * The scroll is smooth, so the popup and the listener update immediately, before the scroll
     * finishes. position must be a valid index into items, or the lookup throws.
     */
    fun setSelectedItem(position: Int) {
        binding.recyclerView.smoothScrollToPosition(position)
        showInfoPopup(items[position])

        if (::onItemSelectedListener.isInitialized) {
            onItemSelectedListener.onItemSelected(items[position], position)
        }
    }

    fun setInfoHidden(b: Boolean) {
        this.hideInfoPopup = b
    }
}
