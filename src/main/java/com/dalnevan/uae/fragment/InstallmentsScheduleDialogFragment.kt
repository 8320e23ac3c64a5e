/*
 * Shows a bottom sheet that the user cannot drag away, with a package price breakdown and a
 * six-row installment schedule. A caller builds it through create or newInstance, which put the
 * InstallmentsDetails and PackagePrice into the fragment arguments. onCreateView inflates the
 * binding, and onViewCreated locks the sheet before setupViews reads both arguments back and fills
 * every label. All schedule rows come from the first estimation of the installment timeline, so
 * that estimation must hold at least six milestones.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentDialogInstallmentsScheduleBinding
import com.dalnevan.uae.model.InstallmentsDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.TextLinkUtils

class InstallmentsScheduleDialogFragment :
    BaseBottomSheetDialogFragmentV2() {

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: FragmentDialogInstallmentsScheduleBinding

    companion object {
        @JvmField
        val TAG = InstallmentsScheduleDialogFragment::class.java.name

        private const val ARG_INSTALLMENTS_DETAILS = "ARG_INSTALLMENTS_DETAILS"
        private const val ARG_PACKAGE_PRICE = "ARG_PACKAGE_PRICE"

        /**
         * Both values go into the arguments bundle so they survive fragment recreation; setupViews
         * casts them back using the same keys.
         */
        fun create(installmentsDetails: InstallmentsDetails, packagePrice: PackagePrice) = InstallmentsScheduleDialogFragment().apply {
            arguments = bundleOf(
                ARG_INSTALLMENTS_DETAILS to installmentsDetails,
                ARG_PACKAGE_PRICE to packagePrice
            )
        }

        /**
         * Java-facing entry point that only delegates to create.
         */
        @JvmStatic
        fun newInstance(
            installmentsDetails: InstallmentsDetails,
            packagePrice: PackagePrice
        ): InstallmentsScheduleDialogFragment {
            return create(
                installmentsDetails = installmentsDetails,
                packagePrice = packagePrice
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent and not attached; the returned root becomes the fragment's
        // view.
        binding = FragmentDialogInstallmentsScheduleBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.isDraggable = false
        setupViews()
    }

    // View Setup

    private fun setupViews() {
        isCancelable = false

        // These casts fail if an argument is missing or of another type, so the fragment must be
        // built through create or newInstance.
        val packagePrice = requireArguments().get(ARG_PACKAGE_PRICE) as PackagePrice
        val installmentsDetails = requireArguments().get(ARG_INSTALLMENTS_DETAILS) as InstallmentsDetails

        binding.totalPriceTitleLabel.text = FormatUtils.formatPriceWithRelativeSize(context, R.string.label_price, packagePrice.totalPrice.totalPriceFormatted, 1.67f)
        // Plan price is the pre-VAT original price minus the extra-charge total, e.g. 300 - 50
        // shows 250; the fees and VAT rows use the positive-sign price format.
        binding.planPriceLabel.text = getString(R.string.label_price, FormatUtils.formatAmount(packagePrice.totalPrice.originalPriceWithoutVAT - packagePrice.extraCharges.amount.totalPrice))
        binding.feesLabel.text = getString(R.string.label_price_positive, FormatUtils.formatAmount(packagePrice.extraCharges.amount.totalPrice))
        binding.vatLabel.text = getString(R.string.label_price_positive, FormatUtils.formatAmount(packagePrice.vatAmount))
        binding.totalLabel.text = getString(R.string.label_price, packagePrice.totalPrice.totalPriceFormatted)

        TextLinkUtils.setLinkedText(context, R.string.s4_13_2_Plan_InstalmentsSchedulePopup_Label_Schedule, binding.scheduleTitleLabel)


        // The first date row shows fixed text rather than milestone 0's date, although its payment
        // row below still reads milestone 0; date rows 2 to 6 map to milestones 1 to 5.
        binding.date1Label.text = "Today"
        binding.date2Label.text = FormatUtils.formatDateWithPattern(installmentsDetails.installmentTimeline.estimations[0].milestones[1].date, "MMM dd", null)
        binding.date3Label.text = FormatUtils.formatDateWithPattern(installmentsDetails.installmentTimeline.estimations[0].milestones[2].date, "MMM dd", null)
        binding.date4Label.text = FormatUtils.formatDateWithPattern(installmentsDetails.installmentTimeline.estimations[0].milestones[3].date, "MMM dd", null)
        binding.date5Label.text = FormatUtils.formatDateWithPattern(installmentsDetails.installmentTimeline.estimations[0].milestones[4].date, "MMM dd", null)
        binding.date6Label.text = FormatUtils.formatDateWithPattern(installmentsDetails.installmentTimeline.estimations[0].milestones[5].date, "MMM dd", null)

        // Payment rows map one-to-one to milestones 0 to 5; with fewer than six milestones one of
        // these reads throws an index error.
        binding.payment1Label.text = getString(R.string.label_price, FormatUtils.formatAmount(installmentsDetails.installmentTimeline.estimations[0].milestones[0].amount))
        binding.payment2Label.text = getString(R.string.label_price, FormatUtils.formatAmount(installmentsDetails.installmentTimeline.estimations[0].milestones[1].amount))
        binding.payment3Label.text = getString(R.string.label_price, FormatUtils.formatAmount(installmentsDetails.installmentTimeline.estimations[0].milestones[2].amount))
        binding.payment4Label.text = getString(R.string.label_price, FormatUtils.formatAmount(installmentsDetails.installmentTimeline.estimations[0].milestones[3].amount))
        binding.payment5Label.text = getString(R.string.label_price, FormatUtils.formatAmount(installmentsDetails.installmentTimeline.estimations[0].milestones[4].amount))
        binding.payment6Label.text = getString(R.string.label_price, FormatUtils.formatAmount(installmentsDetails.installmentTimeline.estimations[0].milestones[5].amount))

        binding.closeButton.setOnClickListener { dismiss() }

    }
}
