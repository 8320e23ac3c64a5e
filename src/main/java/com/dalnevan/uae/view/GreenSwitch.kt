/*
 * Implements a two-state toggle from an inflated layout: a track (switchView) whose selected state
 * marks "on", an indicator view slid sideways through translationX, and an image swapped between
 * the checked and unchecked drawables. The private checked flag is the state every path reads. The
 * animated paths (animateOn/animateOff) write it only when their 100 ms slide ends, then notify
 * the listener and run an optional callback, while the no-animation setters write it at once. The
 * init block must run before any other member, because binding is lateinit and is assigned there.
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
import com.dalnevan.uae.StyleableAttributeIds
import com.dalnevan.uae.databinding.ViewGreenSwitchBinding
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.dpToPx

class GreenSwitch(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    private lateinit var binding: ViewGreenSwitchBinding

    var listener: OnCheckChangeListener? = null

    /**
     * Animated changes write this only in onAnimationEnd, so isChecked still returns the old value
     * while a slide is running.
     */
    private var checked = false

    /**
     * Optional frame animation that is started at the beginning of every slide, in either
     * direction; when it is null, no frame animation runs.
     */
    var indicatorAnimation: AnimationDrawable? = null

    init {
        init(context, attrs, 0)
    }

    /**
     * Called once from the init block. Inflating with attachToRoot true adds the layout as
     * children of this ConstraintLayout. The styled attribute at index 0 seeds checked and
     * defaults to false when it is absent.
     */
    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = ViewGreenSwitchBinding.inflate(LayoutInflater.from(this.context), this, true)

        context.obtainStyledAttributes(
            attrs,
            StyleableAttributeIds.GreenSwitch,
            defStyleAttr,
            0,
        ).apply {
            checked = getBoolean(0, false)
        }

        // The click handler is registered only if the view is enabled at construction time, and
        // each click toggles the switch through the animated, non-silent path.
        if (isEnabled) {
            rootView.setOnClickListener {
                if (!checked) {
                    animateOn()
                } else {
                    animateOff()
                }
            }
        }
        // Syncs the track selection and the image with the attribute value. The indicator offset
        // is applied later in onSizeChanged, once the view has a size.
        updateState()

        if (isInEditMode) {
            binding.switchView.isSelected = checked
            if (checked) {
                binding.imageIndicator.setImageResource(R.drawable.ic_green_switch_checked)
            } else {
                binding.imageIndicator.setImageResource(R.drawable.ic_green_switch_unchekced)
            }
        }
    }

    val isChecked: Boolean
        get() = checked

    fun setInteractive(enabled: Boolean) {
        isEnabled = enabled
    }

    fun setCheckedAnimated(value: Boolean, animate: Boolean) {
        setCheckedWithCallback(value, animate, null)
    }

    /**
     * Worked example: binding.switchView 60 px wide with 2 px padding on each side and binding.indicator 24 px wide
     * gives 60 - 24 - 2 - 2 = 32 px of travel.
     */
    private fun getIndicatorPath(): Float {
        return if (binding.switchView.width == 0) {
            // Fallback distance while the track has not been measured yet.
            19.dpToPx().toFloat()
        } else {
            binding.switchView.width - binding.indicator.width - binding.switchView.paddingLeft - binding.switchView.paddingRight.toFloat()
        }
    }

    /**
     * animateOn and animateOff return at once when the switch is already in the requested state,
     * running callback synchronously. Otherwise callback runs only after the slide ends.
     */
    fun setCheckedWithCallback(
        value: Boolean,
        animate: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        if (value) {
            animateOn(silent = animate, onEnd = callback)
        } else {
            animateOff(silent = animate, onEnd = callback)
        }
    }

    /**
     * The start hook selects the track immediately. Setting checked, the listener call (skipped
     * when silent) and the checked image all wait for the end of the slide.
     */
    private fun animateOn(silent: Boolean = false, onEnd: (() -> Unit)? = null) {
        if (checked) {
            onEnd?.invoke()
            return
        }

        // The target distance is read when the animation is created, so before layout it uses the
        // 19 dp fallback from getIndicatorPath.
        val anim = ObjectAnimator.ofFloat(binding.indicator, View.TRANSLATION_X, 0f, getIndicatorPath())
        AnimatorSet().apply {
            play(anim)
            duration = 100
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        indicatorAnimation?.start()
                        binding.switchView.isSelected = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        checked = true

                        if (listener != null && !silent) {
                            listener?.onCheckChanged(true)
                        }
                        binding.imageIndicator.setImageResource(R.drawable.ic_green_switch_checked)
                        onEnd?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                },
            )
        }.start()
    }

    /**
     * Mirrors animateOn but slides back to 0. Here onEnd runs before the unchecked image is set,
     * whereas animateOn sets the image first.
     */
    private fun animateOff(silent: Boolean = false, onEnd: (() -> Unit)? = null) {
        if (!checked) {
            onEnd?.invoke()
            return
        }

        val anim = ObjectAnimator.ofFloat(binding.indicator, View.TRANSLATION_X, getIndicatorPath(), 0f)
        AnimatorSet().apply {
            play(anim)
            duration = 100
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        indicatorAnimation?.start()
                        binding.switchView.isSelected = false
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        checked = false
                        if (listener != null && !silent) {
                            listener?.onCheckChanged(false)
                        }
                        onEnd?.invoke()
                        binding.imageIndicator.setImageResource(R.drawable.ic_green_switch_unchekced)
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                },
            )
        }.start()
    }

    /**
     * Runs after the first layout and on every resize. A checked switch is re-placed at a fixed 18
     * dp offset that does not depend on the measured track width.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (checked) {
            // Moves the indicator to the checked position once the view has a size.
            binding.indicator.translationX = DimensionUtils.dpToPixels(18.0f, context)
        }
        updateState()
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Animated and not silent, so the listener fires once the slide ends; nothing happens if the
     * switch is already in that state.
     */
    fun setChecked(value: Boolean) {
        setCheckedWithCallback(value)
    }

    /**
     * Only binding.indicator's offset and binding.switchView's selection change. The binding.imageIndicator image and the
     * listener are left untouched.
     */
    fun setCheckedNoAnimation(isChecked: Boolean) {
        if (isChecked) {
            if (checked) {
                return
            }
            checked = true
            binding.indicator.translationX = getIndicatorPath()
            binding.switchView.isSelected = true
        } else {
            if (!checked) {
                return
            }
            checked = false
            binding.indicator.translationX = 0f
            binding.switchView.isSelected = false
        }
    }

    /**
     * Sets the flag and moves the indicator, selection and image to match, without animation or
     * listener calls.
     */
    fun setCheckedWithoutAnimation(isChecked: Boolean) {
        checked = isChecked
        binding.indicator.translationX = if (isChecked) DimensionUtils.dpToPixels(18.0f, context) else 0f
        updateState()
    }

    /**
     * Replaces any previous listener; this is the same as assigning the public listener property.
     */
    fun setOnCheckChangeListener(listener: OnCheckChangeListener) {
        this.listener = listener
    }

    /**
     * Brings binding.switchView selection and the binding.imageIndicator image in line with checked, without animation
     * or listener calls.
     */
    private fun updateState() {
        binding.switchView.isSelected = checked
        if (checked) {
            binding.imageIndicator.setImageResource(R.drawable.ic_green_switch_checked)
        } else {
            binding.imageIndicator.setImageResource(R.drawable.ic_green_switch_unchekced)
        }
    }

    /**
     * Declared as a fun interface so that a Kotlin lambda can be passed, e.g.
     * setOnCheckChangeListener { on -> ... }.
     */
    fun interface OnCheckChangeListener {
        fun onCheckChanged(checked: Boolean)
    }
}
