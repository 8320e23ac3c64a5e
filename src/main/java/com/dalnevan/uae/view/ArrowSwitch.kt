/*
 * Implements a two-state switch whose indicator slides horizontally across a track while an arrow
 * image shows the state. Taps on the root and the setChecked calls go through animateOn or
 * animateOff. Each runs a 100 ms translation and only commits the checked flag, swaps the image
 * and notifies the listener when that animation ends. setCheckedWithoutAnimation instead jumps the
 * indicator to an 18 dp offset with no callback, and onSizeChanged re-applies that offset once
 * sizes are known.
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
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ViewArrowSwitchBinding
import com.dalnevan.uae.util.DimensionUtils

class ArrowSwitch : ConstraintLayout {

    private lateinit var binding: ViewArrowSwitchBinding

    /**
     * Committed only in the animation end callbacks or setCheckedWithoutAnimation, so it still
     * holds the old value while a slide is running.
     */
    private var checked = false
    var listener: OnCheckChangeListener? = null
    /**
     * Optional frame animation, started at the beginning of every slide in either direction.
     */
    var indicatorAnimation: AnimationDrawable? = null

    /**
     * Only the two-argument constructor exists, the one that layout inflation calls.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        initView(context, attrs, 0)
    }

    private fun updateViews() {
        binding.switchView.isSelected = checked
        if (checked)
            binding.imageIndicator.setImageResource(R.drawable.ic_arrow_switch_checked)
        else
            binding.imageIndicator.setImageResource(R.drawable.ic_arrow_switch_unchecked)

    }

    /**
     * Toggles from the current state with notifications on, so a tap reaches the listener, if set,
     * once the slide ends.
     */
    private fun onRootClick(v: View?) {
        if (!checked) {
            animateOn(false)
        } else {
            animateOff(false)
        }
    }

    /**
     * Moves the indicator at once and never calls the listener; 18 dp is the on offset and 0 the
     * off offset.
     */
    fun setCheckedWithoutAnimation(value: Boolean) {
        checked = value
        binding.indicatorLayout.translationX = if (value) DimensionUtils.dpToPx(18f, context) else 0f
        updateViews()
    }

    private fun animateOn(silent: Boolean) {
        // Already on: nothing to animate and no callback.
        if (checked) {
            return
        }

        // Slides to the track's inner width minus the indicator: a 60 px track with a 24 px
        // indicator and 4 px padding on each side ends at 60 − 24 − 4 − 4 = 28 px.
        val animator = ObjectAnimator.ofFloat(
            binding.indicatorLayout,
            TRANSLATION_X,
            0f,
            binding.switchView.width.toFloat() - binding.indicatorLayout.width - binding.switchView.paddingLeft - binding.switchView.paddingRight
        )
        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.duration = 100

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            // The flag flips only here; silent calls skip the listener but still swap the image.
            override fun onAnimationEnd(animation: Animator) {
                checked = true
                if (listener != null && !silent)
                    listener!!.onCheckChanged(checked)
                binding.imageIndicator.setImageResource(R.drawable.ic_arrow_switch_checked)

            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            // Selection changes at the start so the track restyles while the indicator is still
            // moving.
            override fun onAnimationStart(animation: Animator) {
                indicatorAnimation?.start()
                binding.switchView.isSelected = true
            }
        })
        animatorSet.start()
    }

    private fun animateOff(isSilent: Boolean) {
        if (!checked) {
            return
        }
        val animator = ObjectAnimator.ofFloat(
            binding.indicatorLayout,
            TRANSLATION_X,
            binding.switchView.width.toFloat() - binding.indicatorLayout.width - binding.switchView.paddingLeft - binding.switchView.paddingRight,
            0f
        )

        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.duration = 100

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                checked = false
                if (listener != null && !isSilent)
                    listener!!.onCheckChanged(checked)
                binding.imageIndicator.setImageResource(R.drawable.ic_arrow_switch_unchecked)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                indicatorAnimation?.start()
                binding.switchView.isSelected = false
            }
        })
        animatorSet.start()
    }

    fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Inflated with attachToParent set to true, so the layout's views become children of this
        // ConstraintLayout.
        binding = ViewArrowSwitchBinding.inflate(LayoutInflater.from(this.context), this, true)

        // The click listener is only installed if the view is enabled at this moment; a later
        // setEnabled does not add or remove it.
        if (isEnabled)
            rootView.setOnClickListener { onRootClick(it) }

        updateViews()

        if (isInEditMode) {
            binding.switchView.isSelected = checked
            if (checked)
                binding.imageIndicator.setImageResource(R.drawable.ic_arrow_switch_checked)
            else
                binding.imageIndicator.setImageResource(R.drawable.ic_arrow_switch_unchecked)
        }
    }

    fun isChecked(): Boolean {
        return checked
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Restores the checked offset once sizes are known; an unchecked view keeps its
        // translationX as is.
        if (checked)
            binding.indicatorLayout.translationX =  DimensionUtils.dpToPx(18f, context)
        updateViews()
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setChecked(value: Boolean) {
        setCheckedAnimated(value)
    }

    /**
     * isSilent defaults to false, so setChecked notifies the listener; asking for the current
     * state does nothing.
     */
    fun setCheckedAnimated(value: Boolean, isSilent: Boolean = false) {
        if (value) {
            animateOn(isSilent)
        } else {
            animateOff(isSilent)
        }
    }

    fun setOnCheckChangeListener(listener: OnCheckChangeListener) {
        this.listener = listener
    }

    interface OnCheckChangeListener {
        fun onCheckChanged(isChecked: Boolean)
    }
}
