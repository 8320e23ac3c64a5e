/*
 * A dialog whose layout the base class inflates through bindingInflater; its two buttons are wired
 * in onViewCreated, one opening the system NFC settings screen and the other closing the dialog.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentDialogNfcDisabledBinding

/** Tells the user NFC is off and offers to open the NFC settings or to dismiss. */
class NfcDisabledDialogFragment : BaseBindingDialogFragment<FragmentDialogNfcDisabledBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogNfcDisabledBinding
        get() = FragmentDialogNfcDisabledBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are set after super.onViewCreated, once the binding exists; opening
        // settings does not dismiss the dialog, so it is still shown when the user comes back.
        binding.btnOpenSettings.setOnClickListener { startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun newInstance(): NfcDisabledDialogFragment = NfcDisabledDialogFragment()
    }
}
