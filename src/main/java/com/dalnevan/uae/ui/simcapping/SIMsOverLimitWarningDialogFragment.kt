/*
 * Shows a warning dialog that the capping screen opens when a tick would go over the SIM limit.
 * onCreateDialog centres the window, onResume sets its width to the screen width minus a margin on
 * each side, and the close button dismisses it.
 */
package com.dalnevan.uae.ui.simcapping

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.dalnevan.uae.databinding.FragmentDialogSimsOverLimitWarningBinding
import com.dalnevan.uae.fragment.BaseBindingDialogFragment
import com.dalnevan.uae.util.DimensionUtils

class SIMsOverLimitWarningDialogFragment :
    BaseBindingDialogFragment<FragmentDialogSimsOverLimitWarningBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogSimsOverLimitWarningBinding =
        FragmentDialogSimsOverLimitWarningBinding::inflate

    companion object {
        @JvmStatic
        fun newInstance() = SIMsOverLimitWarningDialogFragment()
        /**
         * The fully qualified class name, used as the fragment tag when the dialog is shown.
         */
        val TAG: String = SIMsOverLimitWarningDialogFragment::class.java.name
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    /**
     * The width is set here because the dialog window exists by now, and it is set again on each
     * resume.
     */
    override fun onResume() {
        super.onResume()
        // Any exception while sizing is swallowed, so the dialog keeps its default size.
        try {
            val dm = DisplayMetrics()
            if (activity == null) return
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            val marginPx = DimensionUtils.dpToPx(32F, activity).toInt()
            // For example, if 32 dp comes to 96 px on a screen 1080 px wide, the dialog is 888 px
            // wide and its height wraps its content.
            val dialogWidth = dm.widthPixels - marginPx * 2
            dialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        } catch (ignored: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { dismiss() }
    }
}
