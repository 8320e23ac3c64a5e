/*
 * Relays the end of an animation to the listener held in SuccessfullyEmailChangedDialogFragment's
 * companion, so a finished animation reports back the same way as a button tap.
 */
package com.dalnevan.uae.fragment

import android.animation.Animator
import com.dalnevan.uae.databinding.FragmentDialogEmailChangedSuccessfulyBinding

class BindingAnimatorListener(private val binding: FragmentDialogEmailChangedSuccessfulyBinding) :
    Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {

    }

    override fun onAnimationEnd(p0: Animator) {
        // Reading the lateinit listener throws if newInstance has not set it yet.
        SuccessfullyEmailChangedDialogFragment.listener.onRequestClick()
    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationRepeat(p0: Animator) {

    }
}
