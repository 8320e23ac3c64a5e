/*
 * Has two buttons: one opens this app's system settings page through HelpNavigator so the
 * permission can be turned on, and the other closes the dialog.
 */
package com.dalnevan.uae.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import com.dalnevan.uae.databinding.FragmentDialogMicrophonePermissionDeniedBinding
import com.dalnevan.uae.util.HelpNavigator

/** Tells the user the microphone permission is off and offers to open the app settings or to dismiss. */
class MicrophonePermissionDeniedDialogFragment : BaseBindingDialogFragment<FragmentDialogMicrophonePermissionDeniedBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogMicrophonePermissionDeniedBinding
        get() = FragmentDialogMicrophonePermissionDeniedBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog stays open when settings are opened; only cancel dismisses it.
        binding.openSettingsButton.setOnClickListener { HelpNavigator.openAppSettings(activity) }
        binding.cancelButton.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MicrophonePermissionDeniedDialogFragment = MicrophonePermissionDeniedDialogFragment()

        /**
         * JvmField exposes TAG as a plain static field for Java callers that show the dialog.
         */
        @JvmField
        val TAG: String = MicrophonePermissionDeniedDialogFragment::class.java.name
    }
}
