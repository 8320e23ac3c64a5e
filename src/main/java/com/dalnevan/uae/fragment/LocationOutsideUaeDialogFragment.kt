/*
 * Shows a centered notice dialog with a single button that dismisses it. Each resume resizes the
 * window to the activity display's width minus a margin on both sides, with wrap-content height.
 * It then records a screen view and an event with AnalyticsTracker, so both are logged again every
 * time the dialog returns to the foreground.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentDialogLocationOutsideUaeBinding
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DimensionUtils

class LocationOutsideUaeDialogFragment :
    BaseBindingDialogFragment<FragmentDialogLocationOutsideUaeBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): LocationOutsideUaeDialogFragment {
            return LocationOutsideUaeDialogFragment()
        }

        val TAG: String = LocationOutsideUaeDialogFragment::class.java.name
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogLocationOutsideUaeBinding get() =
        FragmentDialogLocationOutsideUaeBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog.window != null) {
            dialog.window!!.setGravity(Gravity.CENTER)
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()

        // Resize dialog
        try {
            val displayMetrics = DisplayMetrics()
            // Without an attached activity the resize is skipped, and any exception during it is
            // swallowed. In both cases the dialog keeps its previous size and the analytics calls
            // below still run.
            if (activity != null) {
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                val margin = DimensionUtils.dpToPx(32f, activity).toInt()
                // For example, a 1080 px wide display with an 84 px margin from dpToPx gives a 912
                // px wide dialog.
                val width = displayMetrics.widthPixels - margin * 2
                if (dialog!!.window != null) {
                    dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        } catch (ex: Exception) {
            // Do nothing in case of an exception
        }

        AnalyticsTracker.trackScreenView("18.1.e_GPS_not_in_UAE")
        AnalyticsTracker.logEvent2("error_out_of_uae")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.okayButton.setOnClickListener {
            dismiss()
        }

    }
}
