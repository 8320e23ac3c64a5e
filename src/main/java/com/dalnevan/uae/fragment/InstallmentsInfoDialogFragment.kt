/*
 * Shows a bottom sheet explaining installments, with a close button. The text of the second point
 * changes with a mobile broadband flag. newInstance puts the flag in the arguments. After
 * onCreateView inflates the binding, onViewCreated runs setupViews, which reads the flag, fills
 * the linked subtitle and footer, and picks the text for that point.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentDialogInstallmentsInfoBinding
import com.dalnevan.uae.util.TextLinkUtils

class InstallmentsInfoDialogFragment : BaseBottomSheetDialogFragmentV2() {

    // Components
    lateinit var binding: FragmentDialogInstallmentsInfoBinding

    companion object {
        @JvmField
        val TAG: String = InstallmentsInfoDialogFragment::class.java.name

        /**
         * This constant is public, unlike the argument key in the confirmation dialog, so other
         * code can read or set the flag directly.
         */
        const val ARG_IS_MOBILE_BROADBAND = "ARG_IS_MOBILE_BROADBAND"

        @JvmStatic
        fun newInstance(isMobileBroadband: Boolean): InstallmentsInfoDialogFragment {
            val dialog = InstallmentsInfoDialogFragment()
            val bundle = bundleOf(ARG_IS_MOBILE_BROADBAND to isMobileBroadband)
            dialog.arguments = bundle
            return dialog
        }
    }

    // -----------------------------------------------------------------------------------------
    // region Life Cycle
    // -----------------------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // The view comes from the context's inflater with no parent; the inflater and
            // container passed in are not used.
            binding = FragmentDialogInstallmentsInfoBinding.inflate(LayoutInflater.from(context), null, false)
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
        // Missing arguments or a missing key both give false, which selects the general text for
        // the second point.
        val isMobileBroadband = arguments?.getBoolean(ARG_IS_MOBILE_BROADBAND) ?: false

        binding.apply {
            // Labels
            TextLinkUtils.setLinkedText(context, R.string.s12_17_3_Plan_InstalmentsInfo_Label_Subtitle, subtitleLabel)
            TextLinkUtils.setLinkedText(context, R.string.s12_17_3_Plan_InstalmentsInfo_Label_PointsFooter, footerLabel)

            // For example, with the flag true the second point shows Point2MBB; otherwise it shows
            // Point2.
            point2Label.setText(
                getString(
                    if (isMobileBroadband) R.string.s12_17_3_Plan_InstalmentsInfo_Label_Point2MBB
                    else R.string.s12_17_3_Plan_InstalmentsInfo_Label_Point2
                )
            )

            // Closing is the sheet's only action; nothing is reported back to the caller.
            closeButton.setOnClickListener { dismiss() }

        }

    }

    // -----------------------------------------------------------------------------------------
    // endregion
    // -----------------------------------------------------------------------------------------
}
