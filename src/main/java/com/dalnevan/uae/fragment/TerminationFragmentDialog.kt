/*
 * Shows a centered confirmation dialog whose description embeds the next renewal date, which is
 * taken from PlanCache and formatted with formatDateDotted. The close tap goes to a callback that
 * newInstance stores in a companion-level lateinit property shared by every instance. A later
 * newInstance call therefore replaces the callback for any dialog that is already showing.
 * onCreateDialog centers the window, and onResume stretches it to the display size minus the
 * action bar height.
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
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentTerminationSuccessfullAnimationFragmentBinding
import com.dalnevan.uae.util.FormatUtils as DateFormatter
import com.dalnevan.uae.util.PlanCache

class TerminationFragmentDialog :
    BaseBindingDialogFragment<FragmentTerminationSuccessfullAnimationFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTerminationSuccessfullAnimationFragmentBinding get() {
        return FragmentTerminationSuccessfullAnimationFragmentBinding::inflate
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Any exception thrown while measuring or resizing is swallowed, so the dialog keeps its
        // default size.
        try {
            // Size the dialog to the full screen minus the action bar height
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            // Despite the Dp names, these are pixel counts, which is the unit that setLayout
            // expects.
            val screenWidthDp = metrics.widthPixels
            val screenHeightDp = metrics.heightPixels
            val typedValue = TypedValue()
            requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
            val actionBarHeight =
                resources.getDimensionPixelSize(typedValue.resourceId)
            // Example: a 1080x2340 px display with a 168 px action bar gives a 1080x2172 px
            // window.
            dialog!!.window!!.setLayout(screenWidthDp, screenHeightDp - actionBarHeight)
        } catch (e: Exception) {
            // Do nothing
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.descLabel.text = getString(
            R.string.s2_5_1_Termination_ConfirmationPopup_Label_DescRenewal,
            DateFormatter.formatDateDotted(PlanCache.getNextRenewalInfo().nextRenewalDate)
        )

        binding.closeButton.setOnClickListener {
            // Reads the shared companion callback, which throws
            // UninitializedPropertyAccessException if no newInstance call has set it in this
            // process.
            onClickListener(this)
        }

        // The listener does nothing, so adding it does not change how the animation plays.
        binding.lottieAnimationView.addAnimatorListener(NoOpAnimatorListener())
    }

    companion object {
        /**
         * Shared by all instances and assigned only in newInstance; each call overwrites the
         * previous value.
         */
        lateinit var onClickListener: (TerminationFragmentDialog) -> Unit

        @JvmField
        val TAG: String = TerminationFragmentDialog::class.java.simpleName

        fun newInstance(onClickListener: (TerminationFragmentDialog) -> Unit): TerminationFragmentDialog {
            val bundle = Bundle()
            val dialogFragment = TerminationFragmentDialog()
            // The bundle stays empty because the callback travels through the companion property,
            // not through the arguments.
            dialogFragment.arguments = bundle
            this.onClickListener = onClickListener
            return dialogFragment
        }
    }
}
