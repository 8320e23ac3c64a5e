/*
 * Renders one selectable phone model option with its price label, as a Checkable whose flag
 * selects a highlighted background. bind fills the labels and sets the enabled state from stock.
 * Because setChecked only changes the flag while the view is enabled, an out-of-stock model cannot
 * be newly checked.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.LinearLayout
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ViewPhoneModelBinding
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.util.ViewUtils

class PhoneModelView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {
    private val binding: ViewPhoneModelBinding =
        ViewPhoneModelBinding.inflate(LayoutInflater.from(context), this, true)
    private var checked = false
    private fun updateBackground() {
        binding.contentLayout.setBackgroundResource(if (checked) R.drawable.bg_phone_model_button_selected else 0)
    }

    fun bind(model: String, price: Price, showTotalPrice: Boolean, outOfStock: Boolean) {
        binding.modelLabel.text = model
        // When out of stock, the price is replaced by a stock message. Otherwise showTotalPrice
        // picks either the total price or the original price without VAT, which is inserted into
        // the label_price format string.
        binding.priceLabel.text = if (outOfStock) context.getString(R.string.s3_7_1_IphoneSelection_Label_OutOfStock) else context.getString(R.string.label_price, if (showTotalPrice) price.getTotalPriceFormatted() else price.getOriginalPriceWithoutVATFormatted())
        updateBackground()
        // Enabled state must follow stock, because setChecked relies on isEnabled to refuse
        // selection.
        isEnabled = !outOfStock
        if (outOfStock) {
            binding.modelLabel.alpha = 0.5f
            // Out of stock, the card has no elevation; in stock, it gets 10 dp converted through
            // ViewUtils.dpToPx.
            binding.cardView.cardElevation = 0f
        } else {
            binding.modelLabel.alpha = 1f
            binding.cardView.cardElevation = ViewUtils.dpToPx(10).toFloat()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(b: Boolean) {
        if (isEnabled) checked = b
        updateBackground()
    }

    override fun toggle() {
        isChecked = !checked
    }
}
