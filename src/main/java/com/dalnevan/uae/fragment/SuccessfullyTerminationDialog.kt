/*
 * Centered dialog confirming a termination, which names a renewal date in its description unless
 * the termination is immediate. newInstance puts the immediate flag and the date into the
 * fragment's arguments, but it stores the close callback in a companion field shared by all
 * instances, and each call overwrites that field. onViewCreated reads the arguments back and wires
 * the close button, which calls the callback when one has been set and otherwise dismisses the
 * dialog. onResume stretches the window to the full screen width and the screen height less the
 * action bar height.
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
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentTerminationDialogBinding

class SuccessfullyTerminationDialog :
    BaseBindingDialogFragment<FragmentTerminationDialogBinding>() {

    companion object {
        @JvmField
        val TAG: String = SuccessfullyTerminationDialog::class.java.simpleName

        lateinit var onClickListener: (SuccessfullyTerminationDialog) -> Unit

        /**
         * Checks the lateinit field through its property reference, so the close button falls back
         * to dismiss instead of throwing when no callback was ever stored.
         */
        private fun hasOnClickListener(): Boolean = ::onClickListener.isInitialized

        /**
         * Argument keys written by newInstance and read back in onViewCreated.
         */
        const val EXTRA_RENEWAL_DATE = "EXTRA_RENEWAL_DATE"
        const val EXTRA_IS_IMMEDIATE_TERMINATION = "EXTRA_IS_IMMEDIATE_TERMINATION"


        fun newInstance(
            isImmediateTermination: Boolean,
            renewalDate: String, onClickListener: (
                SuccessfullyTerminationDialog
            ) -> Unit
        ): SuccessfullyTerminationDialog {
            val args = Bundle().apply {
                putBoolean(EXTRA_IS_IMMEDIATE_TERMINATION, isImmediateTermination)
                putString(EXTRA_RENEWAL_DATE, renewalDate)
            }
            val fragment = SuccessfullyTerminationDialog().apply {
                arguments = args
            }
            // Set only after the fragment is built, and the callback stays in the companion after
            // this dialog is gone.
            this.onClickListener = onClickListener
            return fragment
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTerminationDialogBinding
        get() = FragmentTerminationDialogBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Any exception, for example an action bar size that cannot be resolved, is swallowed and
        // the window keeps its default size.
        try {
            var metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels
            val height = metrics.heightPixels

            val tv = TypedValue()
            requireActivity().theme.resolveAttribute(
                android.R.attr.actionBarSize,
                tv, true
            )
            val actionBarHeight =
                resources.getDimensionPixelSize(tv.resourceId)
            // For example, a 1440x3040 screen with a 196-pixel action bar gives a 1440x2844
            // window.
            dialog!!.window!!.setLayout(width, height - actionBarHeight)
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments
        // Stored with putString but read as a Serializable, which works because a String is
        // Serializable. The !! throws when the arguments or the date are missing, as for an
        // instance not built by newInstance.
        val renewalDate = arguments?.getSerializable(EXTRA_RENEWAL_DATE)!!
        // A missing key defaults to false, so a dialog without the flag is treated as not
        // immediate and shows the renewal text.
        val isImmediateTermination = arguments?.getBoolean(
            EXTRA_IS_IMMEDIATE_TERMINATION,
            false
        )!!

        // An immediate termination keeps the layout's own description, and otherwise the renewal
        // date is formatted into the renewal string.
        if (!isImmediateTermination)
            binding.descLabel.text =
                getString(R.string.s2_5_1_Termination_ConfirmationPopup_Label_DescRenewal, renewalDate)

        // The button does not dismiss the dialog itself when a listener is set. The listener receives
        // this dialog so that it can dismiss it.
        binding.closeButton.setOnClickListener {
            if (hasOnClickListener()) onClickListener.invoke(this) else dismiss()
        }
        // Each animation event is handled with no action.
        binding.lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
    }
}
