/*
 * Shows an informational dialog anchored to the bottom of the screen that a single got-it button
 * closes. onCreateDialog sets the gravity, and onResume sizes the window to the display width
 * minus a fixed side margin. The height wraps the content. Any error while sizing is swallowed,
 * leaving the default window size.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.dalnevan.uae.databinding.FragmentDialogDataCarryOverInfoBinding
import com.dalnevan.uae.util.DimensionUtils

@StabilityInferred(parameters = 1)
class DataCarryOverInfoDialogFragment : BaseBindingDialogFragment<FragmentDialogDataCarryOverInfoBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogDataCarryOverInfoBinding get() = FragmentDialogDataCarryOverInfoBinding::inflate

    private fun onGotItClick() {
        dismiss()
    }

    companion object {
        private val TAG = DataCarryOverInfoDialogFragment::class.java.name

        /**
         * Returns the private TAG, for callers that need the tag used to show this dialog.
         */
        fun getTag(): String = TAG

        @JvmStatic
        fun newInstance(): DataCarryOverInfoDialogFragment =
            DataCarryOverInfoDialogFragment()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog.window != null) {
            dialog.window!!.setGravity(Gravity.BOTTOM)
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        try {
            val displayMetrics = DisplayMetrics()
            if (activity != null) {
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

                // The 16dp side margin is rounded to whole pixels before doubling. Example: at
                // density 2.625, 16dp is 42px, so the padding is 84 and a 1080px display gives a
                // width of 996.
                val horizontalPadding: Int = DimensionUtils.dpToPx(16f, activity).toInt() * 2
                val width: Int = displayMetrics.widthPixels - horizontalPadding

                if (dialog!!.window != null) {
                    dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gotItButton.setOnClickListener {
            onGotItClick()
        }
    }
}
