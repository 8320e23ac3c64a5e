/*
 * A tappable two-state switch whose indicator slides horizontally inside a track over 200 ms;
 * clicks on rootView and calls to setTabChecked both lead into animateToOn or animateToOff. The
 * animating flag is raised when a slide begins and cleared when it ends or is cancelled, and any
 * request that arrives while it is raised is dropped. checked changes and the listener fires only
 * in onAnimationEnd, so during the slide switchView's selected state already shows the new state
 * while checked still holds the old one. It also shows a numeric badge that is hidden for counts
 * of zero or less.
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
import androidx.core.view.isVisible
import com.dalnevan.uae.databinding.ViewChatTicketsSwitchBinding

class ChatTicketsSwitch : ConstraintLayout {
    interface OnCheckChangeListener {
        fun onCheckChanged(checked: Boolean)
    }

    /**
     * Assigned in initView, which the constructor calls, so every other method can read it once
     * construction is done.
     */
    private lateinit var binding: ViewChatTicketsSwitchBinding

    /**
     * Public and writable, so assigning it directly skips the slide, the selected state and the
     * listener.
     */
    var checked: Boolean = false
    /**
     * Optional drawable that is started at the beginning of every slide, in either direction.
     */
    var indicatorAnimation: AnimationDrawable? = null
    var listener: OnCheckChangeListener? = null
    /**
     * Prevents overlapping slides: true from the start of animateToOn or animateToOff until the
     * animator set ends or is cancelled.
     */
    private var animating = false

    private var hlpBadgeCount = 0

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        initView()
    }

    fun initView() {
        binding = ViewChatTicketsSwitchBinding.inflate(LayoutInflater.from(context), this, true)
        // Toggles toward the opposite of checked, and is ignored while a slide runs, so rapid taps
        // start at most one animation.
        rootView.setOnClickListener { view ->
            if (!animating) {
                if (!checked) {
                    animateToOn()
                } else {
                    animateToOff()
                }
            }
        }
    }

    fun isChecked(): Boolean = checked

    /**
     * A count of 3 shows the label with the text "3"; a count of 0 or below hides the label.
     */
    fun setHLPBadgeCount(count: Int) {
        hlpBadgeCount = count
        if (count > 0) {
            binding.badgeCountLabel.isVisible = true
            binding.badgeCountLabel.text = "$count"
        } else {
            binding.badgeCountLabel.isVisible = false
        }
    }

    fun setOnCheckChangeListener(listener: OnCheckChangeListener) {
        this.listener = listener
    }

    /**
     * Does nothing when the requested state already matches checked or a slide is running;
     * otherwise it animates, so the listener is called later, when the slide ends, not during this
     * call.
     */
    fun setTabChecked(isChecked: Boolean) {
        if (this.checked != isChecked && !animating) {
            if (isChecked) {
                animateToOn()
            } else {
                animateToOff()
            }
        }
    }


    private fun animateToOn() {
        animating = true
        // Free travel inside the track, from laid-out sizes: a width of 120, an indicator of 50
        // and paddings of 8 and 8 give 120 - 50 - 16 = 54 px; before layout the widths are 0, so
        // the distance is at most 0.
        val distance =
            binding.switchView.width - binding.indicatorView.width - binding.switchView.paddingLeft - binding.switchView.paddingRight
        val animator =
            ObjectAnimator.ofFloat(
                binding.indicatorView,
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
                // The selected state flips as the slide starts, so the track shows on while
                // checked still reads false.
                binding.switchView.isSelected = true
            }

            // checked is committed and the flag cleared before the listener runs, so a listener
            // that calls setTabChecked sees the new state and is not blocked.
            override fun onAnimationEnd(animator: Animator) {
                checked = true
                animating = false
                listener?.onCheckChanged(checked)
            }

            // Clears the flag so later requests are accepted; checked is set only in
            // onAnimationEnd.
            override fun onAnimationCancel(animator: Animator) {
                animating = false
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })
        animatorSet.start()
    }

    /**
     * Mirror of animateToOn: the same distance formula, animated from the distance back to 0,
     * clearing the selected state at the start and committing checked = false at the end.
     */
    private fun animateToOff() {
        animating = true
        val distance =
            binding.switchView.width - binding.indicatorView.width - binding.switchView.paddingLeft - binding.switchView.paddingRight
        val animator =
            ObjectAnimator.ofFloat(
                binding.indicatorView,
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
                listener?.onCheckChanged(checked)
            }

            override fun onAnimationCancel(animator: Animator) {
                animating = false
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })
        animatorSet.start()
    }

}
