/*
 * Draws one selectable colour swatch as a Checkable LinearLayout. setColor tints the swatch and
 * applies the out-of-stock look, and the checked flag switches a selected background drawable on
 * or off. Out-of-stock swatches are disabled, and setChecked ignores the new value while disabled,
 * so they cannot be newly selected.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.LinearLayout
import app.extensions.setGone
import app.extensions.setVisible
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ViewPhoneColorBinding

class PhoneColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {
    private val binding: ViewPhoneColorBinding =
        ViewPhoneColorBinding.inflate(LayoutInflater.from(context), this, true)
    private var checked = false
    private fun updateBackground() {
        // Resource 0 removes the background, so an unchecked swatch has none.
        binding.rootLayout.setBackgroundResource(if (checked) R.drawable.bg_phone_color_button_selected else 0)
    }

    fun setColor(colorHex: String, outOfStock: Boolean) {
        // colorHex must be in a form Color.parseColor accepts, such as #RRGGBB or #AARRGGBB;
        // otherwise it throws IllegalArgumentException.
        val color = Color.parseColor(colorHex)
        binding.colorView.backgroundTintList = ColorStateList.valueOf(color)
        updateBackground()
        isEnabled = !outOfStock
        if (outOfStock) {
            binding.colorView.alpha = 0.5f
            binding.outOfStockLine.setVisible()
        } else {
            binding.colorView.alpha = 1f
            binding.outOfStockLine.setGone()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(b: Boolean) {
        // While the view is disabled the flag keeps its old value, but the background is still
        // redrawn from it.
        if (isEnabled) checked = b
        updateBackground()
    }

    override fun toggle() {
        isChecked = !checked
    }
}
