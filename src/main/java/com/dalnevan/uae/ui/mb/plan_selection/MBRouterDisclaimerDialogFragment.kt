/*
 * Shows a dialog with a router's one-time price, coverage text and image, all taken from a
 * PlanDetails passed in through newInstance. The back, continue-without-router and add-router
 * buttons all close the dialog. The last two first call a handler that the caller sets on the
 * instance. The specifications label opens MBDeviceDetailsActivity with the plan's extra details
 * unless the device is marked out of stock.
 */
package com.dalnevan.uae.ui.mb.plan_selection

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.MBDeviceDetailsActivity
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.InventoryStatus
import com.dalnevan.uae.ui.base.dialogs.ViewBindingDialogFragment
import com.dalnevan.uae.databinding.FragmentMbRouterDisclamirBinding
import extensions.clickWithDelay

class MBRouterDisclaimerDialogFragment :
    ViewBindingDialogFragment<FragmentMbRouterDisclamirBinding>() {

    /**
     * Read from the arguments on first access. From API 33 the typed getParcelable is used. Older
     * versions use the untyped call with a safe cast, so a value that is not a PlanDetails becomes
     * null.
     */
    private val devicePlan: PlanDetails? by lazy {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getParcelable(
                ARG_PLAN_DETAILS,
                PlanDetails::class.java
            )

            else -> arguments?.getParcelable<Parcelable>(ARG_PLAN_DETAILS) as? PlanDetails
        }
    }

    /**
     * Set by the caller after newInstance and kept only in memory. If the system recreates the
     * fragment these are null again, and the buttons then only dismiss.
     */
    var addRouterHandler: (() -> Unit)? = null
    var continueWithoutRouterHandler: (() -> Unit)? = null

    companion object {
        @JvmField
        val TAG: String = MBRouterDisclaimerDialogFragment::class.java.name
        private const val ARG_PLAN_DETAILS = "ARG_PLAN_DETAILS"

        @JvmStatic
        fun newInstance(details: PlanDetails?) = MBRouterDisclaimerDialogFragment().apply {
            // A null details value is still stored, so devicePlan is then null and every field
            // shown below falls back to null.
            arguments = bundleOf(
                ARG_PLAN_DETAILS to details
            )
        }
    }

    override fun setupListeners() {
        clickWithDelay(binding.backButton) {
            dismiss()
        }
        clickWithDelay(binding.continueWithoutRouterButton) {
            // The handler runs before dismiss, so it still executes while the dialog is attached.
            continueWithoutRouterHandler?.invoke()
            dismiss()
        }
        clickWithDelay(binding.addRouterButton) {
            addRouterHandler?.invoke()
            dismiss()
        }

        clickWithDelay(binding.devicespecificationsLabel) {
            // A null plan, null extraDetails or null status all differ from OUT_OF_STOCK, so the
            // activity still opens in those cases, with a null extra.
            if (devicePlan?.extraDetails?.status != InventoryStatus.OUT_OF_STOCK) {
                val intent = Intent(requireActivity(), MBDeviceDetailsActivity::class.java).apply {
                    putExtra("EXTRA_DEVICE_DETAILS", devicePlan?.extraDetails)
                }.also { startActivity(it) }
            }
        }
    }

    override fun setupView() {
        // The formatted total price fills the string resource's placeholder; with no plan the
        // argument passed is null.
        binding.routerPriceLabel.text = getString(
            R.string.s26_11_MBBUpsell_MBBDetails_Label_Android_OneTimePayment,
            devicePlan?.price?.totalPriceFormatted
        )
        binding.technologyLabel.text = devicePlan?.extraDetails?.coverage

        // fit() measures the ImageView before loading, and centerCrop fills it while keeping the
        // aspect ratio.
        Picasso.get()
            .load(devicePlan?.extraDetails?.imageURL)
            .fit()
            .centerCrop()
            .into(binding.routerImage)
    }
}
