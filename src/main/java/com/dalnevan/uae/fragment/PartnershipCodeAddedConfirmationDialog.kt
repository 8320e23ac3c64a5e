/*
 * Bottom sheet that confirms a partner code was added; its continue button simply dismisses it.
 * The entry dialog shows it under TAG, and newInstance takes no arguments.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentDialogPartnerCodeSuccessBinding

/**
 * Bottom sheet dialog for confirmation adding partnership code.
 */
class PartnershipCodeAddedConfirmationDialog : BaseBottomSheetDialogFragmentV2() {

    companion object {

        val TAG: String = PartnershipCodeAddedConfirmationDialog::class.java.name

        @JvmStatic
        fun newInstance(): PartnershipCodeAddedConfirmationDialog {
            return PartnershipCodeAddedConfirmationDialog()
        }
    }

    lateinit var binding: FragmentDialogPartnerCodeSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent and without attaching, and returns the root as the sheet's
        // content. The lateinit binding can only be used once this has run.
        binding = FragmentDialogPartnerCodeSuccessBinding.inflate(
            LayoutInflater.from(context),
            null, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {

        binding.continueButton.setOnClickListener {
            dismiss()
        }
    }


}
