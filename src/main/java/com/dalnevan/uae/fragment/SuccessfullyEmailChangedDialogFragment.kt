/*
 * Shows a centered success dialog that displays an email address and plays an animation.
 * newInstance stores the email and the callback in companion fields that every instance shares, so
 * it must run before the view is created, and a later call replaces both values for any instance
 * still showing. The OK and close buttons dismiss the dialog and then call the callback, and the
 * end of the animation calls it too through BindingAnimatorListener. onResume sizes the window to
 * the screen width and the screen height less the action bar height.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentDialogEmailChangedSuccessfulyBinding

class SuccessfullyEmailChangedDialogFragment :
    BaseBindingDialogFragment<FragmentDialogEmailChangedSuccessfulyBinding>() {

    companion object {
        private val TAG = SuccessfullyEmailChangedDialogFragment::class.java.name
        lateinit var listener: AnimationListener
        /**
         * Private and never assigned, so onViewCreated always starts the animation.
         */
        private var startAnimation = true
        var email = ""

        @JvmStatic
        fun newInstance(
            email: String,
            animationListener: AnimationListener
        ): SuccessfullyEmailChangedDialogFragment {
            // Overwrites the callback of any earlier instance, because the field belongs to the
            // companion rather than to the fragment.
            listener = animationListener
            this.email = email
            return SuccessfullyEmailChangedDialogFragment()
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogEmailChangedSuccessfulyBinding
        get() = FragmentDialogEmailChangedSuccessfulyBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Get existing Dialog
        val dialog = super.onCreateDialog(savedInstanceState)

        // Set gravity of Dialog
        dialog.window?.setGravity(Gravity.CENTER)

        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Retrieve screen height and width
        try {
            // Any exception in this block, such as a missing activity or an action bar size that
            // cannot be resolved, is swallowed and the dialog keeps its default size.
            val metrics = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels
            val height = metrics.heightPixels

            // Set height as screen height minus the action bar height
            val tv = TypedValue()
            activity!!.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
            // For example, a 1080x2340 screen with a 168-pixel action bar gives a 1080x2172
            // window.
            val actionBarHeight = resources.getDimensionPixelSize(tv.resourceId)
            dialog!!.window!!.setLayout(width, height - actionBarHeight)
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The callback also runs when this animation ends, so one dialog can invoke it both
            // from the animation and from a button.
            animationView.addAnimatorListener(BindingAnimatorListener(this))
            if (startAnimation) {
                animationView.visibility = View.VISIBLE
                lavTwo.visibility = View.VISIBLE
                animationView.playAnimation()
            }

            // Read from the companion, so it shows the email passed to the most recent newInstance
            // call.
            emailLabel.text = email

            txtOK.setOnClickListener {
                this@SuccessfullyEmailChangedDialogFragment.dismiss()
                listener.onRequestClick()
            }

            closeButton.setOnClickListener {
                this@SuccessfullyEmailChangedDialogFragment.dismiss()
                listener.onRequestClick()
            }
        }
    }

    /**
     * Repeats the startAnimation branch of onViewCreated so that a caller can start the animation
     * on demand, making both animation views visible first.
     */
    fun playAnimation() {
        with(binding) {
            animationView.visibility = View.VISIBLE
            lavTwo.visibility = View.VISIBLE
            animationView.playAnimation()
        }
    }

    interface AnimationListener {
        fun onRequestClick()
    }
}
