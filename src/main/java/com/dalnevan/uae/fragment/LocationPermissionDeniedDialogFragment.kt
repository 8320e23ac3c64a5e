/*
 * Shows a centered dialog with two buttons. One passes the activity to
 * DeepLinkNavigator.openAppSettings, and the other dismisses the dialog. On every resume the
 * window is sized to the display width minus a margin on both sides, with its height wrapping the
 * content. After that resize, a screen view and an event are logged with AnalyticsTracker.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentDialogLocationPermissionDeniedBinding
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.DimensionUtils

class LocationPermissionDeniedDialogFragment :
    BaseBindingDialogFragment<FragmentDialogLocationPermissionDeniedBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = LocationPermissionDeniedDialogFragment()

        @JvmField
        val TAG: String = LocationPermissionDeniedDialogFragment::class.java.name
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogLocationPermissionDeniedBinding get() =
        FragmentDialogLocationPermissionDeniedBinding::inflate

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
            // When no activity is attached the resize is skipped, and any thrown exception is
            // swallowed. Either way the dialog keeps its earlier size and the tracking calls below
            // still run.
            if (activity != null) {
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                val margin = DimensionUtils.dpToPx(32f, activity).toInt()
                // With a 720 px display and a 48 px margin from dpToPx, the dialog is 624 px wide.
                val width = displayMetrics.widthPixels - margin * 2
                if (dialog!!.window != null) {
                    dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        } catch (ex: Exception) {
            // Do nothing in case of an exception
        }


        AnalyticsTracker.trackScreenView("18.1.g_GPS_app_access_disabled")
        AnalyticsTracker.logEvent2("permission_gps_access_disabled")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.openSettingsButton.setOnClickListener {
            onOpenSettingsClick()
        }

        binding.cancelButton.setOnClickListener {
            onCancelClick()
        }

    }

    private fun onOpenSettingsClick() {
        // This path does not dismiss the dialog; only the cancel button does, so the fragment
        // stays in place after the settings call returns.
        DeepLinkNavigator.openAppSettings(activity)
    }

    private fun onCancelClick() {
        dismiss()
    }
}
