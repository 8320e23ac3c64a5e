/*
 * Shows a bottom sheet where the user must tick a consent box before confirming installments. The
 * caller builds it with newInstance and sets onConfirm. onCreateView inflates the binding, and
 * then onViewCreated wires the views. The boolean argument picks one of two layouts: one with the
 * steps list and start-aligned body text, or one without steps, with the assisted body text
 * centered and an extra label shown.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentDialogInstallmentsConfirmationBinding
import com.dalnevan.uae.util.TextLinkUtils

class InstallmentsConfirmationDialogFragment : BaseBottomSheetDialogFragmentV2() {

    // Components
    lateinit var binding: FragmentDialogInstallmentsConfirmationBinding

    // Callbacks
    var onConfirm: (() -> Unit)? = null

    companion object {
        @JvmField
        val TAG: String = InstallmentsConfirmationDialogFragment::class.java.name

        private const val ARG_NO_SCANNING_MODE = "ARG_NO_SCANNING_MODE"

        @JvmStatic
        fun newInstance(noScanningMode: Boolean): InstallmentsConfirmationDialogFragment {
            val dialog = InstallmentsConfirmationDialogFragment()
            val bundle = bundleOf(ARG_NO_SCANNING_MODE to noScanningMode)
            dialog.arguments = bundle
            return dialog
        }
    }

    // -----------------------------------------------------------------------------------------
    // region Life Cycle
    // -----------------------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater and container passed in are not used; the view comes from the context's
        // inflater with no parent.
        binding = FragmentDialogInstallmentsConfirmationBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    // -----------------------------------------------------------------------------------------
    // endregion
    // -----------------------------------------------------------------------------------------


    // -----------------------------------------------------------------------------------------
    // region Private
    // -----------------------------------------------------------------------------------------

    private fun setupViews() {
        binding.apply {

            // Labels
            TextLinkUtils.setLinkedText(context, R.string.s4_13_3_Plan_InstalmentsConfirmationPopup_Label_Subtitle, subtitleLabel)

            // Buttons
            cancelButton.setOnClickListener { dismiss() }
            // Confirming does not dismiss the sheet, so closing it is left to onConfirm.
            confirmButton.setOnClickListener { onConfirm?.invoke() }

            // The button only follows the checkbox after its first change; its starting enabled
            // state comes from the layout.
            consentCheckbox.setOnCheckedChangeListener { _, isChecked ->
                confirmButton.isEnabled = isChecked
            }

            // No scanning mode
            val noScanningMode = requireArguments().getBoolean(ARG_NO_SCANNING_MODE, false)
            // A missing argument reads as false, which gives the layout with the steps list.
            if (noScanningMode) {
                stepsLayout.visibility = View.GONE
                bodyLabel.setText(R.string.s4_13_3_Plan_InstalmentsConfirmationPopup_Label_BodyAssisted)
                bodyLabel.gravity = Gravity.CENTER

                // textLabel appears only in this mode and is hidden in the other branch.
                textLabel.visibility = View.VISIBLE

            } else {
                stepsLayout.visibility = View.VISIBLE
                textLabel.visibility = View.GONE
                bodyLabel.setText(R.string.s4_13_3_Plan_InstalmentsConfirmationPopup_Label_Body)
                bodyLabel.gravity = Gravity.START
            }

        }

    }

    // -----------------------------------------------------------------------------------------
    // endregion
    // -----------------------------------------------------------------------------------------

}
