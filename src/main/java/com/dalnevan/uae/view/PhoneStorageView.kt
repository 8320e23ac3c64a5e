/*
 * Shows one selectable storage size as a Checkable card that wraps a radio button. bind sets the
 * label and the enabled state from stock. The checked flag switches the view's own background to a
 * selected drawable.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.LinearLayout
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ViewPhoneStorageBinding
import com.dalnevan.uae.util.ViewUtils

class PhoneStorageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {
    private val binding: ViewPhoneStorageBinding =
        ViewPhoneStorageBinding.inflate(LayoutInflater.from(context), this, true)
    private var checked = false
    private fun updateBackground() {
        setBackgroundResource(if (checked) R.drawable.bg_phone_model_button_selected else 0)
    }

    fun bind(storage: String, outOfStock: Boolean) {
        binding.storageRadioButton.text = storage
        isEnabled = !outOfStock
        updateBackground()
        binding.storageRadioButton.isEnabled = !outOfStock
        // Out-of-stock cards have no shadow; in-stock cards get 4 dp of elevation through
        // ViewUtils.dpToPx.
        binding.root.cardElevation = if (outOfStock) 0f else ViewUtils.dpToPx(4).toFloat()
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(b: Boolean) {
        // While the view is disabled (out of stock), the flag keeps its current value.
        if (isEnabled) checked = b
        binding.storageRadioButton.setChecked(b)
        updateBackground()
    }

    override fun toggle() {
        isChecked = !checked
    }
}
