/*
 * A checkable storage-size choice built on a card that holds a radio button. The radio button
 * shows the label and mirrors check calls. The card's background marks selection, and its
 * elevation drops to 0 when disabled.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.LinearLayout
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ViewPhoneStorageBinding
import com.dalnevan.uae.util.dpToPx

class PhoneStorageOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    private val binding: ViewPhoneStorageBinding = ViewPhoneStorageBinding.inflate(LayoutInflater.from(context), this, true)
    private var checked = false

    fun bindStorage(storage: String, isDisabled: Boolean) {
        binding.storageRadioButton.text = storage
        isEnabled = !isDisabled
        updateBackground()
        // The container and the inner radio button are disabled together, so both show as
        // disabled.
        binding.storageRadioButton.isEnabled = !isDisabled
        binding.root.cardElevation = if(isDisabled) 0f else 4.dpToPx().toFloat()
    }

    private fun updateBackground() {
        val background = if (checked) R.drawable.bg_phone_model_button_selected else 0
        binding.root.setBackgroundResource(background)
    }

    // ------------------- Checkable Implementation -------------------

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (isEnabled) this.checked = checked
        // The radio button receives the argument directly, while the stored flag changes only when
        // the option is enabled.
        binding.storageRadioButton.setChecked(checked)
        updateBackground()
    }

    override fun toggle() {
        isChecked = !checked
    }
}
