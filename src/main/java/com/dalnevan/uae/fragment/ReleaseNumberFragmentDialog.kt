/*
 * Shows a centred dialog that is sized to the screen width and to the screen height minus the
 * action bar, and holds an animation view with an overlay. When the view is created, an animator
 * listener is handed to the animation view, and its end callback calls the shared companion
 * listener's stopAnimation. playAnimation makes the view and the overlay visible and then calls u
 * on the view. The companion listener is lateinit, so it must be assigned before any animation
 * ends.
 */
package com.dalnevan.uae.fragment

import android.animation.Animator
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentReleaseNumberTerminationBinding

class ReleaseNumberFragmentDialog: BaseBindingDialogFragment<FragmentReleaseNumberTerminationBinding>() {
    companion object {
        /**
         * Shared by every instance of the dialog; when true, onViewCreated plays the animation as
         * soon as the view exists.
         */
        private var startAnimation = false
        /**
         * Shared by every instance; reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var listener: ReleaseNumberListener
    }

    interface ReleaseNumberListener {
        fun stopAnimation()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReleaseNumberTerminationBinding get() =
        FragmentReleaseNumberTerminationBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Size the dialog to the screen minus the action bar height
        try {
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val screenWidth = metrics.widthPixels
            var screenHeight = metrics.heightPixels

            val tv = TypedValue()
            // With resolveRefs true, tv.resourceId points at the dimension resource, which the
            // next line converts to pixels.
            activity!!.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
            val actionBarHeight = resources.getDimensionPixelSize(tv.resourceId)

            // For example, a 1080x2340 display with a 168px action bar gives a 1080x2172 layout.
            screenHeight -= actionBarHeight

            // If any lookup or !! assertion above throws, the exception is swallowed and the
            // dialog keeps its default size.
            dialog!!.window!!.setLayout(screenWidth, screenHeight)
        } catch (ignored: Exception) {
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.animationView.g(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Only the end callback has an effect; start, cancel and repeat are left empty.
                listener.stopAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        if (startAnimation) {
            playAnimation()
        }
    }

    fun playAnimation(){
        binding.animationView.visibility = View.VISIBLE
        binding.animationOverlay.visibility = View.VISIBLE
        binding.animationView.u()
    }
}
