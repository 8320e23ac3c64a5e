/*
 * Shows a list of add-on items in a RecyclerView, one row per item, with each row drawn from the
 * first subscription of its item. The adapter inflates a data-bound row and passes the item to its
 * holder's bind. Bind first resets every view that depends on status, then picks one rendering by
 * subscription status, and fills prices and dates through string resources and a date formatter.
 * Taps on the row and on its retry and reactivate buttons go to the supplied listener with the
 * whole item.
 */
package com.dalnevan.uae.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemAddonBinding
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.util.FormatUtils
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Keeps the item list as given and never changes it, so item count and positions always follow
 * that list.
 */
class AddonsAdapter(
    private val items: List<AddonsDetails.AddonsItem>,
    private val listener: AddonsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemAddonBinding.inflate(inflater, parent, false)
        return AddonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as an AddonViewHolder, so this cast holds for
        // any view type.
        val vh = holder as AddonViewHolder
        val item = items[position]
        vh.bind(item)
    }

    override fun getItemCount() = items.size

    inner class AddonViewHolder(private val binding: ListItemAddonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.container.context

        /**
         * Reached for statuses other than AVAILABLE, NotEligible, NotEligibleID and PENDING.
         * SCHEDULE_TO_TERMINATE gets the warning banner, FAILED gets the dimmed inactive look, and
         * any other status gets the renewal or validity line.
         */
        private fun bindByStatus(subscription: AddonsDetails.AddonsItem.Subscription) {

            when {
                subscription.status == AddonsDetails.AddonsItem.Subscription.Status.SCHEDULE_TO_TERMINATE -> {
                    bindTerminationWarning(subscription)
                }

                subscription.status == AddonsDetails.AddonsItem.Subscription.Status.FAILED -> {
                    bindInactive(subscription)
                }

                else -> bindValidity(subscription)
            }

            // Flushes pending data-binding changes so the row shows the new item at once rather
            // than on a later frame.
            binding.executePendingBindings()

        }

        /**
         * Shows the price and the termination banner with the dotted renewal date, and hides the
         * renewal line so that only the warning shows the date.
         */
        private fun bindTerminationWarning(subscription: AddonsDetails.AddonsItem.Subscription) {
            bindPrice(subscription)
            binding.renewalLabel.visibility = View.GONE
            binding.scheduledTerminationLabel.text =
                context.getString(
                    R.string.s10_21_VAS_Overview_Label_WarningScheduledForTermination,
                    FormatUtils.formatDateDotted(subscription.renewalDate)
                )
            binding.scheduledTerminationLayout.visibility = View.VISIBLE
        }

        /**
         * The chosen string gets two arguments: the dotted renewal date and the whole days from
         * now until it. For example, a renewal 3 days and 5 hours ahead gives 3, and a past date
         * gives a negative count. Auto-renewable picks the renewal-date text; otherwise the
         * valid-until text is used.
         */
        private fun bindValidity(subscription: AddonsDetails.AddonsItem.Subscription) {
            bindPrice(subscription)
            binding.renewalLabel.text =
                context.getString(
                    when {
                        subscription.isAutoRenewable -> R.string.s10_21_VAS_Overview_Label_RenewalDate
                        else -> R.string.s10_21_VAS_Overview_Label_ValidUntil
                    },
                    FormatUtils.formatDateDotted(subscription.renewalDate),
                    Days.daysBetween(DateTime(), DateTime(subscription.renewalDate)).days
                )
            binding.renewalLabel.visibility = View.VISIBLE
        }

        private fun bindPrice(subscription: AddonsDetails.AddonsItem.Subscription) {
            // Requires priceDetails to be non-null. A null price compares unequal to 0f, so such
            // an item takes the paid branch.
            val isFree = subscription.priceDetails!!.price?.totalPrice == 0f
            if (isFree) {
                binding.priceLabel.value = context.getString(R.string.s10_21_VAS_Overview_Label_Free)
                binding.priceLabel.primaryUnit = ""
                binding.priceLabel.suffix = ""

                // The original price without VAT is built as currency, space, amount, monthly
                // short suffix, space, VAT-plus suffix. It is hidden when the original total is 0f
                // and shown when originalPrice is null, because null does not equal 0f.
                binding.originalPriceLabel.text = String.format(
                    "%s %s%s %s",
                    context.getString(R.string.Generic_Currency_AED),
                    subscription.priceDetails.originalPrice?.originalPriceWithoutVATFormatted,
                    context.getString(R.string.Generic_PriceSuffix_MonthlyShort),
                    context.getString(R.string.Generic_PriceSuffix_VATPlus)
                )
                binding.originalPriceLabel.visibility =
                    if (subscription.priceDetails.originalPrice?.totalPrice == 0f) View.GONE else View.VISIBLE

            } else {
                binding.originalPriceLabel.visibility = View.GONE
                binding.priceLabel.primaryUnit = context.getString(R.string.Generic_Currency_AED)
                binding.priceLabel.value =
                    subscription.priceDetails.price?.totalPriceFormatted
                // The suffix is the VAT-included text, followed by the monthly suffix when
                // validity is 30, the yearly suffix when it is 365, and nothing for any other
                // value.
                binding.priceLabel.suffix =
                    context.getString(R.string.Generic_PriceSuffix_VATIncl) +
                            when (subscription.validity) {
                                30 -> context.getString(R.string.Generic_PriceSuffix_Monthly)
                                365 -> context.getString(R.string.Generic_PriceSuffix_Yearly)
                                else -> ""
                            }
            }

        }

        /**
         * Dims name, price and icon to 0.3 alpha and shows the payment-failed view. It hides the
         * arrow but keeps its space, and removes the row click listener.
         */
        private fun bindInactive(subscription: AddonsDetails.AddonsItem.Subscription) {
            binding.paymentFailedView.visibility = View.VISIBLE
            binding.nameLabel.alpha = 0.3f
            binding.priceLabel.alpha = 0.3f
            binding.icon.alpha = 0.3f

            binding.arrowIcon.visibility = View.INVISIBLE

            binding.container.setOnClickListener(null)

            val isFreeItem =
                subscription.status == AddonsDetails.AddonsItem.Subscription.Status.AVAILABLE ||
                        subscription.status == AddonsDetails.AddonsItem.Subscription.Status.NotEligible ||
                        subscription.status == AddonsDetails.AddonsItem.Subscription.Status.NotEligibleID

            binding.priceLabel.primaryUnit = context.getString(R.string.Generic_Currency_AED)
            // Uses safe calls, so a missing priceDetails or price leaves the value null instead of
            // throwing.
            binding.priceLabel.value =
                subscription.priceDetails?.price?.originalPriceWithoutVATFormatted

            binding.priceLabel.suffix = if (isFreeItem) {
                context.getString(R.string.Generic_PriceSuffix_VATPlus)
            } else {
                context.getString(R.string.Generic_PriceSuffix_VATPlus) +
                        context.getString(R.string.Generic_PriceSuffix_Monthly)
            }
        }

        /**
         * Shows only the price, with the renewal line hidden and no termination or failed state.
         */
        private fun bindAvailable(subscription: AddonsDetails.AddonsItem.Subscription) {
            binding.renewalLabel.visibility = View.GONE
            bindPrice(subscription)
            binding.executePendingBindings()

        }

        /**
         * Holders are recycled, so every status-dependent view is reset here before rendering.
         * Without this, dimming, banners or a hidden arrow from an earlier item would remain. Only
         * subscriptions[0] is read, so an empty subscription list throws.
         */
        fun bind(item: AddonsDetails.AddonsItem) {
            binding.setAddonsItem(item)
            val s = item.subscriptions[0]
            binding.scheduledTerminationLayout.visibility = View.GONE
            binding.paymentFailedView.visibility = View.GONE
            binding.nameLabel.alpha = 1f
            binding.priceLabel.alpha = 1f
            binding.icon.alpha = 1f
            binding.arrowIcon.visibility = View.VISIBLE
            if (s.status == AddonsDetails.AddonsItem.Subscription.Status.AVAILABLE ||
                s.status == AddonsDetails.AddonsItem.Subscription.Status.NotEligible ||
                s.status == AddonsDetails.AddonsItem.Subscription.Status.NotEligibleID ||
                s.status == AddonsDetails.AddonsItem.Subscription.Status.PENDING
            ) {
                bindAvailable(s)
            } else {
                bindByStatus(s)
            }
            // This must run after the status rendering. For FAILED, the listener removed in
            // bindInactive stays removed; for any other status, a new listener replaces the one
            // from an earlier item.
            if (s.status != AddonsDetails.AddonsItem.Subscription.Status.FAILED) {
                binding.container.setOnClickListener {
                    listener.onItemClick(item)
                }
            }
            // The retry and reactivate buttons are wired on every bind, whatever the status.
            binding.retryPaymentButton.setOnClickListener {
                listener.onRetryPayment(item)
            }
            binding.reactivateButton.setOnClickListener {
                listener.onReactivatePayment(item)
            }
            item.vasDetails?.image
            // Loads the add-on image into the icon view through Picasso's shared instance.
            Picasso.get().load(item.vasDetails?.image).into(binding.icon)
        }
    }

    /**
     * Each callback receives the whole add-on item rather than its subscription.
     */
    interface AddonsListener {
        fun onItemClick(item: AddonsDetails.AddonsItem)
        fun onReactivatePayment(item: AddonsDetails.AddonsItem)
        fun onRetryPayment(item: AddonsDetails.AddonsItem)
    }
}
