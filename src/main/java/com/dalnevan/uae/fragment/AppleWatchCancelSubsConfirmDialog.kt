/*
 * Shows a full-screen confirmation whose only wired action, the done button, closes it.
 * newInstance puts the add-on item into the arguments as a Parcelable, and onCreate reads it back
 * into addon. The dialog must therefore be created through newInstance, since missing arguments or
 * a missing key make onCreate throw.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentDialogAppleWatchCancelSupscriptionBinding
import com.dalnevan.uae.model.AddonsDetails

class AppleWatchCancelSubsConfirmDialog : BaseBindingDialogFragment<FragmentDialogAppleWatchCancelSupscriptionBinding>() {

    override val isFullScreen: Boolean
        get() = true

    private lateinit var addon: AddonsDetails.AddonsItem

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogAppleWatchCancelSupscriptionBinding get() {
        return FragmentDialogAppleWatchCancelSupscriptionBinding::inflate
    }

    companion object {

        /**
         * The fully qualified class name serves as a stable fragment tag.
         */
        @JvmField
        val TAG: String = AppleWatchCancelSubsConfirmDialog::class.java.name

        const val ARGS_APPLE_WATCH_ADD_ON = "ARGS_APPLE_WATCH_ADD_ON"

        @JvmStatic
        fun newInstance(addon: AddonsDetails.AddonsItem): AppleWatchCancelSubsConfirmDialog {
            val args = Bundle()
            args.putParcelable(ARGS_APPLE_WATCH_ADD_ON, addon)
            return AppleWatchCancelSubsConfirmDialog().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were set, and !! throws when the key is
        // absent.
        addon = requireArguments().getParcelable(ARGS_APPLE_WATCH_ADD_ON)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Done only dismisses; nothing is reported back to the caller.
            doneButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
