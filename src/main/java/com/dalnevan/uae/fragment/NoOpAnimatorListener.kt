/*
 * Implements every Animator.AnimatorListener callback with an empty body, so attaching it leaves
 * an animation's playback unchanged.
 */
package com.dalnevan.uae.fragment

import android.animation.Animator

class NoOpAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
