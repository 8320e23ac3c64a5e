/*
 * Renders a carbon-neutral card: bindCarbonNeutral loads an icon and a background image and sets
 * three texts from one card model into the inflated layout's views through the shared image and
 * text helpers. No views are created in code, so repeated calls overwrite the same views.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalnevan.uae.databinding.ViewConsedirationCarbonNeutralBinding
import com.dalnevan.uae.model.ConsiderationScreenDetails
import com.dalnevan.uae.util.ImageUtils
import com.dalnevan.uae.util.ViewUtils2

class CarbonNeutralView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {

    private val binding: ViewConsedirationCarbonNeutralBinding =
        ViewConsedirationCarbonNeutralBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setup()
    }

    protected fun setup() {}

    fun bindCarbonNeutral(carbonNeutral: ConsiderationScreenDetails.ConsiderationScreen.CarbonNeutralCard) {
        ImageUtils.loadSecureImage(carbonNeutral.icon, binding.iconImage)
        ImageUtils.loadSecureImage(carbonNeutral.image, binding.backgroundImage)
        ViewUtils2.setText(context, carbonNeutral.mainTitle, binding.titleLabel)
        ViewUtils2.setText(context, carbonNeutral.subtitle, binding.subtitleLabel)
        ViewUtils2.setText(context, carbonNeutral.description, binding.descriptionLabel)
    }
}
