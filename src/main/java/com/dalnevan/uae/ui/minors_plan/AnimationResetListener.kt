/*
 * Returns the three wheels and three unit labels to zero vertical offset when an animation ends;
 * start, cancel and repeat events do nothing.
 */
package com.dalnevan.uae.ui.minors_plan

import android.animation.Animator
import com.dalnevan.uae.databinding.DialogMinorsPlanSelectionBinding

internal class AnimationResetListener(
    private val binding: DialogMinorsPlanSelectionBinding
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    /**
     * Without this reset, any of these views that the animation moved would stay shifted by its
     * last translationY.
     */
    override fun onAnimationEnd(animation: Animator) {
        binding.dataWheel.translationY = 0f
        binding.localWheel.translationY = 0f
        binding.internationalWheel.translationY = 0f
        binding.dataPlanUnitLabel.translationY = 0f
        binding.localPlanUnitLabel.translationY = 0f
        binding.internationalPlanUnitLabel.translationY = 0f
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
