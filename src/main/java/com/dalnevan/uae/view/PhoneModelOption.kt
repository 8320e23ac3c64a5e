/*
 * A checkable phone model choice that shows the model name and either a price or an out-of-stock
 * label. Out-of-stock entries are disabled, faded and flattened, and selection swaps the root
 * background. Check changes are ignored while the option is disabled.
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
import com.dalnevan.uae.util.dpToPx

class PhoneModelOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    private val binding: ViewPhoneModelBinding = ViewPhoneModelBinding.inflate(LayoutInflater.from(context), this, true)
    private var checked = false

    fun bindModel(model: String, price: Price, useTotalPrice: Boolean, isOutOfStock: Boolean) {
        binding.modelLabel.text = model
        // The price text fills the label_price format with the total price when useTotalPrice is
        // set, and with the price without VAT otherwise. When out of stock, the out-of-stock label
        // replaces the price entirely.
        binding.priceLabel.text = if (isOutOfStock)
            context.getString(R.string.s3_7_1_IphoneSelection_Label_OutOfStock)
        else
            context.getString(R.string.label_price, if (useTotalPrice) price.totalPriceFormatted else price.originalPriceWithoutVATFormatted)

        updateBackground()
        isEnabled = !isOutOfStock
        if (isOutOfStock) {
            binding.modelLabel.alpha = 0.5f
            binding.cardView.cardElevation = 0f
        } else {
            binding.modelLabel.alpha = 1f
            // The 10 is in dp and is converted to pixels by dpToPx; disabled cards lie flat at
            // elevation 0.
            binding.cardView.cardElevation = 10.dpToPx().toFloat()
        }
    }

    private fun updateBackground() {
        val background = if (checked) R.drawable.bg_phone_model_button_selected else 0
        binding.rootView2.setBackgroundResource(background)
    }

    // ------------------- Checkable Implementation -------------------

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // A disabled option keeps its stored state but still redraws its background.
        if (isEnabled) this.checked = checked
        updateBackground()
    }

    override fun toggle() {
        isChecked = !checked
    }
}
