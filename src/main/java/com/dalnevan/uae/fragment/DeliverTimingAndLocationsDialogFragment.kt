/*
 * Shows a bottom-anchored dialog about delivery timing with two actions. A button simply dismisses
 * it, and a tappable store-locator label dismisses it and opens StoreLocatorActivity. Gravity is
 * set when the dialog is created, and the width is set in onResume to the display width minus a
 * 16dp margin per side. The label's styled text and both click listeners are attached in
 * onViewCreated, once the binding exists.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.StoreLocatorActivity
import com.dalnevan.uae.databinding.FragmentDialogDeliveryTimingAndLocationsBinding
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.ViewUtils2

class DeliverTimingAndLocationsDialogFragment : BaseBindingDialogFragment<FragmentDialogDeliveryTimingAndLocationsBinding>() {

    companion object {
        val TAG: String = DeliverTimingAndLocationsDialogFragment::class.java.name

        @JvmStatic
        fun newInstance(): DeliverTimingAndLocationsDialogFragment = DeliverTimingAndLocationsDialogFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogDeliveryTimingAndLocationsBinding
        get() = FragmentDialogDeliveryTimingAndLocationsBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }

    private fun onGotItClick() {
        dismiss()
    }

    private fun onStoreLocatorClick() {
        // The dialog is dismissed first, and the activity is then started with the hosting
        // activity as its context.
        dismiss()
        startActivity(
            Intent(requireActivity(), StoreLocatorActivity::class.java)
        )
    }

    override fun onResume() {
        super.onResume()
        try {
            val metrics = DisplayMetrics()
            activity?.let {
                requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
                // This runs on every resume, so the width is recomputed each time the dialog comes
                // back to the foreground; with a 1080px display and a 48px margin value, the
                // window is 984px wide.
                val width: Int = metrics.widthPixels - 2 * DimensionUtils.dpToPx(16f, activity).toInt()
                dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the store-locator label from the string resource through ViewUtils2 before its
        // click listener is attached below.
        ViewUtils2.applyStyledText(
            requireActivity(),
            getString(R.string.s15_1_10_SIM_DeliveryTimingPopup_Label_Stores),
            binding.storeLocatorLabel
        )

        binding.gotItButton.setOnClickListener {
            onGotItClick()
        }
        binding.storeLocatorLabel.setOnClickListener {
            onStoreLocatorClick()
        }
    }
}
