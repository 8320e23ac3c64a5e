/*
 * Animator listener that, when an animation ends, puts the three plan wheels and their unit labels
 * back at zero vertical translation; start, cancel and repeat do nothing.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import com.dalnevan.uae.databinding.FragmentNumberBookingSelectPlanV3Binding

class TranslationResetListener internal constructor(
    private val binding: FragmentNumberBookingSelectPlanV3Binding
) : android.animation.Animator.AnimatorListener {

    override fun onAnimationStart(animation: android.animation.Animator) {
    }

    /**
     * Android's Animator calls onAnimationEnd after onAnimationCancel too, so a cancelled
     * animation also resets.
     */
    override fun onAnimationEnd(animation: android.animation.Animator) {
        binding.wheelData.translationY = 0f
        binding.wheelLocal.translationY = 0f
        binding.wheelInternational.translationY = 0f
        binding.labelDataPlanUnit.translationY = 0f
        binding.labelLocalPlanUnit.translationY = 0f
        binding.labelInternationalPlanUnit.translationY = 0f
    }

    override fun onAnimationCancel(animation: android.animation.Animator) {
    }

    override fun onAnimationRepeat(animation: android.animation.Animator) {
    }
}
