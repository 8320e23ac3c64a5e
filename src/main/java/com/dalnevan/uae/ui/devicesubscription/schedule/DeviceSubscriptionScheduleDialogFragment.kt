/*
 * Shows a full-screen, centered dialog that lays out a payment schedule: the amount due today, the
 * plan price, the subscription price, and the remaining months with their price. newInstance packs
 * the two models into the fragment arguments, and lazy properties read them back as parcelables on
 * first use. setupView fills the labels, and setupListeners wires a continue button that dismisses
 * the dialog and a terms button that opens an external page. Missing arguments or fields show as
 * zero instead of failing.
 */
package com.dalnevan.uae.ui.devicesubscription.schedule

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentDialogDeviceSubscriptionScheduleBinding
import com.dalnevan.uae.domain.models.devicesubscription.ZensionDetailsTimeline
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.ui.base.dialogs.ViewBindingDialogFragment
import com.dalnevan.uae.util.UsageFormatter
import extensions.onClick

class DeviceSubscriptionScheduleDialogFragment : ViewBindingDialogFragment<FragmentDialogDeviceSubscriptionScheduleBinding>() {

    /**
     * Resolved only on first access, after the arguments exist. API 33+ uses the typed
     * getParcelable, and older versions cast the result. The value is null if there are no
     * arguments or the stored value is not a PackagePrice.
     */
    private val packagePrice: PackagePrice? by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(ARG_PACKAGE_PRICE, PackagePrice::class.java)
            } else {
                args.getParcelable<Parcelable>(ARG_PACKAGE_PRICE) as? PackagePrice
            }
        }
    }

    /**
     * Read the same way as packagePrice: null when the arguments are absent or hold another type
     * under ARG_DEVICE_SUBSCRIPTION.
     */
    private val zensionDetailsTimeline: ZensionDetailsTimeline? by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(ARG_DEVICE_SUBSCRIPTION, ZensionDetailsTimeline::class.java)
            } else {
                args.getParcelable<Parcelable>(ARG_DEVICE_SUBSCRIPTION) as? ZensionDetailsTimeline
            }
        }
    }

    override val isFullScreen: Boolean
        get() = true

    override fun centerDialog() = true

    override fun setupView() {
        setupPaymentSchedule()
    }

    private fun setupPaymentSchedule() {
        // Falls back to 0.0, so a missing timeline or first payment shows as a formatted zero
        // rather than an error.
        val firstPayment = zensionDetailsTimeline?.firstPayment ?: 0.0
        // A null at any point in the price chain gives 0.00, and the plan total is converted to
        // Double for the formatter.
        val planPrice = packagePrice?.planTotalPrice?.totalPrice?.toDouble() ?: 0.00

        binding.apply {
            valueToday.text = getString(
                R.string.label_price,
                UsageFormatter.formatPrice(firstPayment)
            )
            planValueToday.text = getString(
                R.string.label_price,
                UsageFormatter.formatPrice(planPrice)
            )
            // Receives the possibly null subscriptionPrice directly, so what appears for a missing
            // value depends on UsageFormatter.formatPrice.
            deviceSubscriptionValueToday.text = getString(
                R.string.label_price,
                UsageFormatter.formatPrice(zensionDetailsTimeline?.subscriptionPrice)
            )
            // The remaining-months string is formatted with the timeline duration, or 0 when
            // either is missing.
            monthsLabel.text = getString(
                R.string.s4_13_2_d_Plan_ZaamSchedulePopup_Label_ScheduleRemaining,
                zensionDetailsTimeline?.duration ?: 0
            )
            // Shows the same subscriptionPrice as the line above, as the per-month amount next to
            // the months label.
            valueMonths.text = getString(
                R.string.label_price,
                UsageFormatter.formatPrice(zensionDetailsTimeline?.subscriptionPrice)
            )
        }
    }

    override fun setupListeners() {
        binding.apply {
            onClick(continueButton) {
                // Allowing state loss lets the dismissal go through even after the host has saved
                // its instance state.
                dismissAllowingStateLoss()
            }
            onClick(zaamTcButton) {
                showTerms()
            }
        }
    }

    private fun showTerms() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://portal.devicesubscription.example/terms-of-use")
            )
        )
    }

    /**
     * Fixed name reported for this screen to analytics.
     */
    override val analyticsScreenName: String? get() {
        return "4.13.2.c_SignUp_DeviceSubscriptionSchedule"
    }

    companion object {
        private const val ARG_PACKAGE_PRICE = "ARG_PACKAGE_PRICE"
        private const val ARG_DEVICE_SUBSCRIPTION = "ARG_DEVICE_SUBSCRIPTION"
        /**
         * Either model may be null. bundleOf stores the null under its key, and the lazy readers
         * then return null, so the labels fall back to zero.
         */
        fun newInstance(
            zensionDetailsTimeline: ZensionDetailsTimeline?,
            packagePrice: PackagePrice?
        ): DeviceSubscriptionScheduleDialogFragment {
            return DeviceSubscriptionScheduleDialogFragment().apply {
                arguments = bundleOf(
                    ARG_PACKAGE_PRICE to packagePrice,
                    ARG_DEVICE_SUBSCRIPTION to zensionDetailsTimeline
                )
            }
        }
    }
}
