/*
 * A tappable two-state switch that slides its indicator across a track over 200 ms and reports the
 * new state to a listener once the slide finishes. Only a click on rootView starts a slide: the
 * click handler raises animating, then picks animateToOn or animateToOff from the current value of
 * checked. Each animation's end callback commits checked, clears animating and notifies the
 * listener. switchView's selected state changes when the animation starts, ahead of checked.
 */
package com.dalnevan.uae.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnevan.uae.databinding.ViewDailyLimitSwitchBinding

/**
 * Sliding switch: checked keeps the old value for the whole 200 ms, and clicks that arrive
 * during a slide are ignored until it ends.
 */
class DailyLimitSwitch : ConstraintLayout {
    /**
     * Called from the animation end callback, after checked already holds the new value.
     */
    interface OnCheckChangeListener {
        fun onCheckChanged(checked: Boolean)
    }

    private lateinit var binding: ViewDailyLimitSwitchBinding

    /**
     * Flipped only at animation end; writing it directly changes neither the indicator position
     * nor switchView's selected state.
     */
    var checked: Boolean = false
    var indicatorAnimation: AnimationDrawable? = null
    var listener: OnCheckChangeListener? = null
    /**
     * Raised in the click handler, not inside the animate methods, and cleared only in
     * onAnimationEnd.
     */
    private var animating: Boolean = false

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        initView()
    }

    fun initView() {
        binding = ViewDailyLimitSwitchBinding.inflate(LayoutInflater.from(context), this, true)
        rootView.setOnClickListener { view ->
            if (animating) return@setOnClickListener
            // Raised before the slide is built, so every click until onAnimationEnd returns early.
            animating = true
            if (!checked) {
                animateToOn()
            } else {
                animateToOff()
            }
        }
    }

    fun setOnCheckChangeListener(listener: OnCheckChangeListener) {
        this.listener = listener
    }

    private fun animateToOn() {
        // Free travel of the indicator inside the track: a track of 200, an indicator of 80 and
        // paddings of 10 and 10 give 200 - 80 - 20 = 100 px of translation.
        val distance =
            binding.switchView.width - binding.indicator.width - binding.switchView.paddingLeft - binding.switchView.paddingRight
        val animator =
            ObjectAnimator.ofFloat(
                binding.indicator,
                View.TRANSLATION_X,
                0f,
                distance.toFloat()
            )
        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.duration = 200
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                indicatorAnimation?.start()
                // The track shows the on state from the first frame, while checked still reads
                // false.
                binding.switchView.isSelected = true
            }

            override fun onAnimationEnd(animator: Animator) {
                // checked and animating are updated before notifying, so the listener sees the
                // settled state and a new click is accepted.
                checked = true
                animating = false
                listener?.run { onCheckChanged(checked) }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        animatorSet.start()
    }

    private fun animateToOff() {
        // Reverse slide: the same distance formula, animated from the distance back to
        // translationX 0.
        val distance =
            binding.switchView.width - binding.indicator.width - binding.switchView.paddingLeft - binding.switchView.paddingRight
        val animator =
            ObjectAnimator.ofFloat(
                binding.indicator,
                View.TRANSLATION_X,
                distance.toFloat(),
                0f
            )
        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.duration = 200
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                indicatorAnimation?.start()
                binding.switchView.isSelected = false
            }

            override fun onAnimationEnd(animator: Animator) {
                checked = false
                animating = false
                listener?.run { onCheckChanged(checked) }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        animatorSet.start()
    }

}
