/*
 * Shows an informational dialog anchored to the bottom of the screen, with one button that closes
 * it. onCreateDialog sets the bottom gravity. onResume then makes the window the display width
 * minus a 16dp margin on each side, with the height following the content.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentDialogDeliveryLaterInfoBinding
import com.dalnevan.uae.util.DimensionUtils

class DeliverLaterInfoDialogFragment : BaseBindingDialogFragment<FragmentDialogDeliveryLaterInfoBinding>() {

    override val analyticsScreenName: String
        get() = "15.1.9_Delivery_scheduled"

    companion object {
        private val TAG = DeliverLaterInfoDialogFragment::class.java.name

        @JvmStatic
        fun newInstance(): DeliverLaterInfoDialogFragment = DeliverLaterInfoDialogFragment()
    }

    /**
     * Gives the base class the generated inflate function for this dialog's layout binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogDeliveryLaterInfoBinding
        get() = FragmentDialogDeliveryLaterInfoBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only the vertical position is set here; the width is set later in onResume, when the
        // window is about to be shown.
        dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }

    fun onGotItClick() {
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        try {
            val metrics = DisplayMetrics()
            activity?.let {
                requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
                // Subtracts twice the pixel value returned for 16dp, one margin per side; for
                // example, if that value is 48, a 1080px display gives 1080 - 96 = 984px.
                val width: Int = metrics.widthPixels - 2 * DimensionUtils.dpToPx(16f, activity).toInt()
                dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnGotIt.setOnClickListener {
            onGotItClick()
        }
    }
}
