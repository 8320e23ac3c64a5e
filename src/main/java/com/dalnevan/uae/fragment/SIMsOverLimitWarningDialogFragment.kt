/*
 * Shows a centred warning dialog with a close button that only dismisses it.
 * SIMsCappingTerminationFragment opens it when a selection would go over the SIM limit. In
 * onResume its width is set to the display width minus a 32 dp margin on each side, and its height
 * wraps the content.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentDialogSimsOverLimitWarningBinding
import com.dalnevan.uae.util.DimensionUtils

class SIMsOverLimitWarningDialogFragment :
    BaseBindingDialogFragment<FragmentDialogSimsOverLimitWarningBinding>() {

    companion object {
        /**
         * The class name serves as the fragment tag that callers pass to show().
         */
        private val TAG: String = SIMsOverLimitWarningDialogFragment::class.java.name
        val tag: String
            get() = TAG

        @JvmStatic
        fun newInstance(): SIMsOverLimitWarningDialogFragment {
            return SIMsOverLimitWarningDialogFragment()
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This centres the window on screen, so the side margins set in onResume come out even.
        dialog.window?.setGravity(Gravity.CENTER)

        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Sizing runs on every resume. For example, if 32 dp converts to 96 px on a 1080 px wide
        // display, the dialog is 1080 − 192 = 888 px wide. Any exception is swallowed, and the
        // dialog then keeps its default size.
        try {
            val displayMetrics = DisplayMetrics()
            if (activity != null) {
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                val displayWidth = displayMetrics.widthPixels
                val dialogWindowWidth =
                    (displayWidth - DimensionUtils.dpToPx(32f, activity).toInt() * 2)
                val dialogWindowHeight = ViewGroup.LayoutParams.WRAP_CONTENT

                dialog?.window?.setLayout(dialogWindowWidth, dialogWindowHeight)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing only dismisses the dialog and sends no result back to the caller.
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogSimsOverLimitWarningBinding get() =
        FragmentDialogSimsOverLimitWarningBinding::inflate
}
