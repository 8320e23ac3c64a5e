/*
 * Fades the intro logo in after the animation this listener is attached to has finished.
 */
package com.dalnevan.uae.ui.intro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.dalnevan.uae.databinding.ActivityIntroBinding

class LogoFadeListener(private val binding: ActivityIntroBinding):
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // A ViewPropertyAnimator starts on its own, so setting the 250 ms duration is enough to
        // run the fade to full opacity.
        binding.logoImage.animate().alpha(1f).duration = 250
    }
}
