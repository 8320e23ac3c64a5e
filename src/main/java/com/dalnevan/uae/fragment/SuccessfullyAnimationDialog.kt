/*
 * Shows a near full-screen dialog that either plays a Lottie success animation at once or shows a
 * progress view until playAnimation is called. When the animation ends, it reports this to a
 * listener. newInstance stores the message, listener and start mode in the companion, so every
 * instance shares them and the latest call wins. onViewCreated reads that shared state and
 * dismisses at once when no listener was ever set. Otherwise it registers an animator listener
 * that calls the listener with this dialog and triggers haptic feedback when the animation ends.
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
import com.dalnevan.uae.databinding.FragmentSuccessfullAnimationFragmentBinding
import app.payment2.HapticFeedbackHelper

class SuccessfullyAnimationDialog : BaseBindingDialogFragment<FragmentSuccessfullAnimationFragmentBinding>() {
    
    companion object {
        lateinit var message: String
        /**
         * Assigned after message in newInstance, so whenever hasListener is true, message is
         * initialized as well.
         */
        lateinit var listener: AnimationListener
        var startAnimation: Boolean = false

        @JvmStatic
        fun newInstance(animationListener: AnimationListener, msg: String, animate: Boolean): SuccessfullyAnimationDialog {
            message = msg
            startAnimation = animate
            listener = animationListener
            return SuccessfullyAnimationDialog()
        }

        /** False after a restore by the system, when newInstance has not run in this process. */
        private fun hasListener() = ::listener.isInitialized
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSuccessfullAnimationFragmentBinding
        get() = FragmentSuccessfullAnimationFragmentBinding::inflate

    interface AnimationListener{
        fun onAnimationFinished(dialog: SuccessfullyAnimationDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        try {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels

            // The dialog takes the full screen width and the screen height less the theme's
            // actionBarSize, so a 1920 px screen with a 168 px action bar gives 1752 px; an
            // exception leaves the default size.
            val tv = TypedValue()
            requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
            val actionBarHeight = resources.getDimensionPixelSize(tv.resourceId)

            dialog!!.window!!.setLayout(width, height - actionBarHeight)
        } catch (e: Exception) {
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!hasListener()) {
            dismiss()
            return
        }

        // The animator listener below uses this local reference rather than reading the property
        // when the animation ends.
        val binding = binding

        // An empty message hides the label at this step.
        if (message.isEmpty()){
            binding.messageLabel.visibility = View.GONE
        } else {
            binding.messageLabel.text = message
        }
        binding.progress.visibility = if (startAnimation) View.GONE else View.VISIBLE

        binding.lottieAnimationView.addAnimatorListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                listener.onAnimationFinished(this@SuccessfullyAnimationDialog)
                HapticFeedbackHelper().hapticError(binding.lottieAnimationView)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // With startAnimation false, the view waits on the progress indicator until the owner
        // calls playAnimation.
        if (startAnimation){
            binding.lottieAnimationView.visibility = View.VISIBLE
            binding.messageLabel.visibility = View.VISIBLE
            binding.lottieAnimationView.playAnimation()
        } else {
            binding.progress.visibility = View.VISIBLE
        }
    }

    /**
     * Switches from progress to the animation. It reads binding, so it must be called while the
     * view exists. The end callback registered in onViewCreated then fires as usual.
     */
    fun playAnimation(){
        binding.progress.visibility = View.GONE
        binding.lottieAnimationView.visibility = View.VISIBLE
        binding.messageLabel.visibility = View.VISIBLE

        binding.lottieAnimationView.playAnimation()
    }
}
