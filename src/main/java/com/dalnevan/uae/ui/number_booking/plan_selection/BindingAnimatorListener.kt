/*
 * Builds an animator listener that, when an animation ends, puts the six price and discount texts
 * back to zero vertical translation; the other callbacks do nothing.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import android.animation.Animator
import com.dalnevan.uae.databinding.FragmentNumberBookingSelectPlanV3Binding

internal fun BindingAnimatorListener(
    binding: FragmentNumberBookingSelectPlanV3Binding
) = object : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    // Animator also calls this after a cancel, so the reset happens then too.
    override fun onAnimationEnd(animation: Animator) {
        binding.priceCurrencyText.translationY = 0F
        binding.priceText.translationY = 0F
        binding.discountCurrencyText.translationY = 0F
        binding.pricePeriodText.translationY = 0F
        binding.discountText.translationY = 0F
        binding.discountPeriodText.translationY = 0F
    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
