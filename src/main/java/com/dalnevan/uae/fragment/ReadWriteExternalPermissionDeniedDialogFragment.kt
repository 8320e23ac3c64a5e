/*
 * Shows a centered dialog whose two buttons either open this app's settings screen through the
 * navigator or dismiss the dialog. The base class inflates the layout through bindingInflater.
 * onCreateDialog centers the window, onViewCreated wires the buttons, and onResume resizes the
 * window on each resume.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentDialogReadWritePermissionDeniedBinding
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.DimensionUtils

class ReadWriteExternalPermissionDeniedDialogFragment : BaseBindingDialogFragment<FragmentDialogReadWritePermissionDeniedBinding>() {


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogReadWritePermissionDeniedBinding get() {
        return FragmentDialogReadWritePermissionDeniedBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnOpenSettings.setOnClickListener { onOpenSettingsClick() }
        binding.btnCancel.setOnClickListener { onCancelClick() }

    }

    override fun onResume() {
        super.onResume()
        try {
            val metrics = DisplayMetrics()
            // Skipped while detached, because requireActivity would throw without an activity.
            if (activity != null) {
                requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
               // Leaves a 32dp margin on each side; for example, a 1080px-wide display with 32dp
               // converting to 96px gives 1080 - 192 = 888px.
               val dialogWidth = metrics.widthPixels - (DimensionUtils.dpToPx(32f, activity).toInt()) * 2
                // Height wraps content, so only the width is fixed.
                dialog!!.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }


    private fun onOpenSettingsClick() {
        DeepLinkNavigator.openAppSettings(activity)
    }

    private fun onCancelClick() {
        dismiss()
    }

    /**
     * TAG is the fully qualified class name.
     */
    companion object {
        @JvmStatic
        fun newInstance() = ReadWriteExternalPermissionDeniedDialogFragment()

        @JvmField
        val TAG: String = ReadWriteExternalPermissionDeniedDialogFragment::class.java.name
    }

}
