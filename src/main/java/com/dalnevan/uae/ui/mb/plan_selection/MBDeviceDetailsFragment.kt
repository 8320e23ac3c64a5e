/*
 * Shows the device bundled with a broadband plan, or a no-device layout. newInstance stores the
 * plan, the VAT flag and the commitment duration in the fragment arguments. The lazy properties
 * read them back on first use. setupView fills the labels, the image and the price from the plan's
 * extra details. setupListeners opens MBDeviceDetailsActivity with those details unless the device
 * is out of stock.
 */
package com.dalnevan.uae.ui.mb.plan_selection

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.MBDeviceDetailsActivity
import com.dalnevan.uae.databinding.FragmentMbDeviceDetailsBinding
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.enums.InventoryStatus as AvailabilityStatus
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.ui.base.fragment.ViewBindingFragment
import com.dalnevan.uae.util.FormatUtils
import app.extensions.setGone as hide
import extensions.onClick
import app.extensions.setVisibleOrGone
import app.extensions.setVisible as show

class MBDeviceDetailsFragment : ViewBindingFragment<FragmentMbDeviceDetailsBinding>() {
    /**
     * On API 33 and above the typed getParcelable is used. Below that, an untyped read with a safe
     * cast gives null when the stored value is not a PlanDetails.
     */
    private val devicePlan by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_DEVICE_PLAN, PlanDetails::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_DEVICE_PLAN) as? PlanDetails
            }
        }
    }
    /**
     * Missing arguments give false, so the price is shown without VAT.
     */
    private val includeVAT by lazy {
        arguments?.getBoolean(
            ARG_INCLUDE_VAT
        ) ?: false
    }
    /**
     * Missing arguments give 0, which takes the priced branch in setupView.
     */
    private val commitmentDuration by lazy {
        arguments?.getInt(
            ARG_COMMITMENT_DURATION,
            0
        ) ?: 0
    }

    override val helpLinkSlug: String? get() = "home-internet-plans-info"

    override fun setupListeners() {
        binding.run {
            onClick(deviceDetailsButton) {
                val isOutOfStock =
                    devicePlan?.extraDetails?.status == AvailabilityStatus.OUT_OF_STOCK
                // A null plan or null extra details does not count as out of stock. In that case
                // the activity still opens, with a null extra.
                if (!isOutOfStock) {
                    val intent = Intent(
                        requireActivity(),
                        MBDeviceDetailsActivity::class.java
                    )
                    intent.putExtra(
                        "EXTRA_DEVICE_DETAILS",
                        devicePlan?.extraDetails
                    )
                    startActivity(intent)
                }
            }
        }
    }

    override fun setupView() {
        devicePlan?.run {
            // Only BROADBAND_DEVICE plans show details. Other types and a null plan both show
            // noDeviceLayout.
            if (type == PlanType.BROADBAND_DEVICE) {
                val device = extraDetails
                val price: Price = this.price
                binding.run {
                    // Fields that are missing in the details are shown as empty text.
                    deviceCoverageLabel.setText(device?.network.orEmpty())
                    deviceSpeedLabel.setText(device?.speed)
                    batteryCapacityLabel.setText(device?.batteryCapacity ?: "")
                    batteryLifeLabel.setText(device?.batteryLife ?: "")
                    deviceTitleLabel.setText(device?.name ?: "")
                    // Only an exact "4G" or "5G" coverage value maps to a device type label. Any
                    // other value, or null, leaves the label empty.
                    deviceBrandNameLabel.setText(
                        device?.coverage.takeIf { it == "4G" }
                            ?.let { getString(R.string.s26_3_MBB_Plan_Label_DeviceType_4G) }
                            ?: device?.coverage.takeIf { it == "5G" }
                                ?.let { getString(R.string.s26_3_MBB_Plan_Label_DeviceType_5G) }
                            ?: ""
                    )
                    Picasso.get()
                        .load(device?.imageURL)
                        .fit()
                        .centerCrop()
                        .into(deviceImage)
                    // A duration above 1, such as 12, shows the "device included" text and the
                    // payment schedule. A duration of 0 or 1 shows a formatted price instead. For
                    // example, with includeVAT true that price is price.totalPrice, and with it
                    // false it is originalPriceWithoutVAT.
                    if (commitmentDuration>1){
                        devicePriceLabel.text = getString(R.string.s26_3_MBB_Plan_Label_DeviceIncluded)
                        devicePaymentScheduleText.show()
                    }else{
                        devicePriceLabel.text = FormatUtils.buildSizedText(
                            requireContext(),
                            R.string.label_price,
                            FormatUtils.formatAmount(
                                (if (includeVAT) price.totalPrice else price.originalPriceWithoutVAT).toDouble()
                            ),
                            1f
                        )
                        devicePaymentScheduleText.hide()
                    }
                    // The out-of-stock overlay uses the same status test as the click listener, so
                    // it shows exactly when the button does nothing.
                    outOfStockLayout.setVisibleOrGone(device?.status == AvailabilityStatus.OUT_OF_STOCK)
                }
                binding.deviceDetailsLayout.show()
                binding.noDeviceLayout.hide()
            } else {
                binding.deviceDetailsLayout.hide()
                binding.noDeviceLayout.show()
            }
        } ?: run {
            binding.deviceDetailsLayout.hide()
            binding.noDeviceLayout.show()
        }
    }

    companion object {
        private const val ARG_DEVICE_PLAN = "ARG_DEVICE_PLAN"
        private const val ARG_INCLUDE_VAT = "ARG_INCLUDE_VAT"
        private const val ARG_COMMITMENT_DURATION = "ARG_COMMITMENT_DURATION"
        fun newInstance(
            plan: PlanDetails?,
            includeVAT: Boolean,
            commitmentDuration: Int
        ): MBDeviceDetailsFragment =
            MBDeviceDetailsFragment().apply {
                // A null plan is stored as null, and devicePlan then reads back null, which leads
                // to the no-device layout.
                arguments = bundleOf(
                    ARG_DEVICE_PLAN to plan,
                    ARG_INCLUDE_VAT to includeVAT,
                    ARG_COMMITMENT_DURATION to commitmentDuration
                )
            }
    }
}
