/*
 * Loads the given text as an image source into the iPhone image view, or hides the iPhone image
 * layout when the text is empty.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import extensions.ViewVisibility.hide
import com.dalnevan.uae.databinding.FragmentNumberBookingSelectPlanV3Binding
import com.dalnevan.uae.util.ImageUtils

internal class PriceTextCoroutine(private val binding: FragmentNumberBookingSelectPlanV3Binding) {
    suspend fun invoke(priceText: String) {
        if (priceText.length == 0) {
            hide(binding.iPhoneImageLayout)
            return
        }
        ImageUtils.loadSecureImage(priceText, binding.iphoneImage)
    }
}
