/*
 * Shows a centered dialog with an open-settings button, which calls HelpNavigator.openAppSettings,
 * and a cancel button, which dismisses it. On each resume, the width is set from the screen width,
 * and two screen-view events are logged.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentDialogCameraPermissionDeniedBinding
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.HelpNavigator

class CameraPermissionDeniedDialogFragment : BaseBindingDialogFragment<FragmentDialogCameraPermissionDeniedBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogCameraPermissionDeniedBinding
        get() = FragmentDialogCameraPermissionDeniedBinding::inflate


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Replaces the base bottom gravity after super, so the rest of the base window setup is
        // kept.
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Sizing errors are swallowed, leaving the window at its earlier size; the width is the
        // screen width minus twice the dpToPx value of 32.
        try{
            val metrics = DisplayMetrics()
            if (activity != null) {
                requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
                val width: Int = metrics.widthPixels - 2 * DimensionUtils.dpToPx(32F,activity).toInt()
                dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }catch (ignored: java.lang.Exception){
        }

        // These two events come in addition to the base onResume call, which reports a null screen
        // name because this class does not override it.
        AnalyticsTracker.trackScreenView("18.1.j_Camera_access_disabled")
        AnalyticsTracker.trackScreenView("permission_camera_access_disabled")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOpenSettings.setOnClickListener { onOpenSettingsClick() }
        binding.btnCancel.setOnClickListener { onCancelClick() }
    }

    private fun onCancelClick() {
        dismiss()
    }

    /**
     * The settings are opened without dismissing, so the dialog is still shown when the user
     * returns.
     */
    private fun onOpenSettingsClick() {
        HelpNavigator.openAppSettings(activity)
    }

    companion object {
        @JvmStatic
        fun newInstance(): CameraPermissionDeniedDialogFragment {
            return CameraPermissionDeniedDialogFragment()
        }

        @JvmField
        val TAG: String = CameraPermissionDeniedDialogFragment::class.java.name
    }
}
