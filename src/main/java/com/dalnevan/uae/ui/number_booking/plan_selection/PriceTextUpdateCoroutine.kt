/*
 * Builds a suspend handler that hides the promo image container for an empty string and otherwise
 * loads that string as an image into the promo image.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import com.dalnevan.uae.databinding.FragmentNumberBookingSelectPlanV3Binding
import com.dalnevan.uae.util.loadImage
import app.extensions.setGone as hide

internal fun PriceTextUpdateCoroutine(
    binding: FragmentNumberBookingSelectPlanV3Binding
): suspend (String) -> Unit = { price: String ->
    if (price.isEmpty()) {
        binding.promoImageContainer.hide()
    } else {
        loadImage(price, binding.promoImage)
    }
}
