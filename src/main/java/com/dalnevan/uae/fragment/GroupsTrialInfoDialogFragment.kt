/*
 * Shows a bottom sheet with trial pricing, an activate button and a close button. newInstance puts
 * a PriceDetails object into the arguments. setupViews reads it back and formats two labels from
 * its original price. Activate logs an analytics event, runs confirmClickHandler and dismisses,
 * while close only dismisses, so only activation informs the caller.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.GroupsTrialInfoDialogFragmentBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.GroupsSummaryDetails
import com.dalnevan.uae.util.AnalyticsTracker

/**
 * @see BaseBottomSheetDialogFragmentV2
 */
class GroupsTrialInfoDialogFragment : BaseBottomSheetDialogFragmentV2() {

    //*************************************************************************************************
    // region Properties

    lateinit var binding: GroupsTrialInfoDialogFragmentBinding

    /**
     * Runs only on activate, after the click has been logged and before dismiss; closing the sheet
     * never calls it.
     */
    var confirmClickHandler: (() -> Unit)? = null

    // endregion


    //*************************************************************************************************
    // region Methods

    private fun setupViews() {

        // Read as nullable: with no price argument both labels keep their layout text, and both
        // buttons are still wired.
        val priceDetails: GroupsSummaryDetails.ServiceDetails.PriceDetails? = arguments?.getParcelable(ARG_PRICE_DETAILS)

        binding.run {
            priceDetails?.let {
                // body1Label gets the price without VAT and body2Label the total price.
                body1Label.text = getString(R.string.s29_3_2_Groups_TrialInfoPopup_Label_Body, it.originalPrice.originalPriceWithoutVATFormatted)
                body2Label.text = getString(R.string.s29_3_2_Groups_TrialInfoPopup_Label_BodyVAT, it.originalPrice.totalPriceFormatted)
            }

            activateButton.setOnClickListener {
                // The button's current text is sent as the "value" parameter, so the logged value
                // follows whatever label the user sees.
                AnalyticsTracker.logEvent2("GroupInfo_ActivateGroup_Clicked", AnalyticsParam("value", activateButton.text.toString()))
                confirmClickHandler?.invoke()
                dismiss()
            }

            closeButton.setOnClickListener {
                dismiss()
            }
        }
    }

    // endregion


    //*************************************************************************************************
    // region Lifecycle methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GroupsTrialInfoDialogFragmentBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding assigned in onCreateView must exist before this call, since setupViews reads
        // it straight away.
        setupViews()
    }

    // endregion


    //*************************************************************************************************
    // region Constants

    companion object {
        @JvmField
        val TAG: String = GroupsTrialInfoDialogFragment::class.java.name

        private const val ARG_PRICE_DETAILS = "ARG_PRICE_DETAILS"

        @JvmStatic
        fun newInstance(priceDetails: GroupsSummaryDetails.ServiceDetails.PriceDetails): GroupsTrialInfoDialogFragment {
            // Only the price details are stored; confirmClickHandler is a plain property and must
            // be set again on any new instance, including one the system recreates.
            val bundle = bundleOf(ARG_PRICE_DETAILS to priceDetails)

            return GroupsTrialInfoDialogFragment().also {
                it.arguments = bundle
            }
        }
    }

    override val analyticsScreenName: String
        get() = "29.3.2_GroupInfo_ActivateGroup"

    // endregion


}
