/*
 * Hosts the Compose CountryListDialog inside a DialogFragment that fills the screen and has a
 * transparent background. The country list type travels in the fragment arguments. The Compose
 * dialog state is mirrored back to the fragment, so when the Compose side hides itself, the
 * fragment dismisses too.
 */
package com.dalnevan.uae.ui.country_rates

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState

class CountryListComposeDialogFragment() : DialogFragment() {

    // The list type is kept in the arguments, so the fragment manager can rebuild the dialog
    // after a rotation or process restore.
    constructor(countryListType: CountryListType) : this() {
        arguments = bundleOf("countryListType" to countryListType)
    }

    /**
     * The type is read from the arguments on every access. requireArguments throws if the
     * no-argument constructor was used and no arguments were set.
     */
    private val countryListType get() = requireArguments().getSerializable("countryListType") as CountryListType

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            setContentView(
                ComposeView(requireContext()).apply {
                    setContent {
                        val dialogState = rememberDialogState(true)
                        // The effect is keyed on isVisible, so it runs again on each change and
                        // dismisses the fragment once it turns false. The state starts true, so
                        // the dialog stays open at first.
                        LaunchedEffect(dialogState.isVisible) {
                            if (!dialogState.isVisible) this@CountryListComposeDialogFragment.dismiss()
                        }

                        CountryListDialog(null, countryListType, dialogState)
                    }
                }
            )
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }
}
