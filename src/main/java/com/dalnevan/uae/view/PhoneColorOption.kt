/*
 * A checkable colour swatch for a phone picker. bindColor tints the swatch from a colour string,
 * and when the colour is unavailable it disables the swatch, fades it and shows an out-of-stock
 * line. The checked flag drives only the selected background, and a disabled swatch ignores check
 * changes.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.LinearLayout
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ViewPhoneColorBinding
import app.extensions.setGone as hide
import app.extensions.setVisible as show

class PhoneColorOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), Checkable {

    private val binding: ViewPhoneColorBinding = ViewPhoneColorBinding.inflate(LayoutInflater.from(context), this, true)
    private var checked = false

    fun bindColor(colorHex: String, isDisabled: Boolean) {
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for
        // strings it cannot parse.
        val customColorStateList = ColorStateList.valueOf(Color.parseColor(colorHex))
        binding.colorView.backgroundTintList = customColorStateList
        updateBackground()
        isEnabled = !isDisabled
        if (isDisabled) {
            binding.colorView.alpha = 0.5f
            binding.outOfStockLine.show()
        } else {
            binding.colorView.alpha = 1f
            binding.outOfStockLine.hide()
        }
    }

    private fun updateBackground() {
        val background = if (checked) R.drawable.bg_phone_color_button_selected else 0
        binding.rootLayout.setBackgroundResource(background)
    }

    // ------------------- Checkable Implementation -------------------

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // While disabled, the stored state is kept unchanged, but the background is refreshed
        // anyway so it always matches the stored flag.
        if (isEnabled) this.checked = checked
        updateBackground()
    }

    override fun toggle() {
        // Goes through setChecked, so toggle also respects the enabled guard.
        isChecked = !checked
    }
}
