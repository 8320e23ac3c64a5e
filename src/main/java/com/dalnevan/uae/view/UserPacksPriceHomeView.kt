/*
 * Renders the package price row of the home card from a CurrentPlansInfo, choosing current or
 * next-renewal figures according to showNextRenewPlans. bind stores both inputs and redraws
 * through updatePriceViews. The redraw shows the original price and discount only when a discount
 * and a discount reward both exist, then sets the net price, the VAT-inclusive price and a title
 * that can switch to the hibernated wording. hide and hideCompletely only change visibility, and
 * the next bind with non-null data makes the row visible again.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ViewHomeUserPacksPriceBinding
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.enums.RenewalType
import com.dalnevan.uae.model.enums.RewardCategory
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.SessionManager

class UserPacksPriceHomeView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewHomeUserPacksPriceBinding = ViewHomeUserPacksPriceBinding.inflate(LayoutInflater.from(getContext()), this, true)

    var plansInfo: CurrentPlansInfo? = null

    var showNextRenewPlans: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * When plansInfo is null the view is hidden and no price is shown.
     */
    private fun updatePriceViews() {
        // Null input hides the row and leaves every label as it was.
        val plansInfo = plansInfo ?: run { visibility = GONE; return }
        val priceDiscountReward = plansInfo!!.getPriceDiscountReward(if (showNextRenewPlans) RenewalType.NEXT_RENEW else RenewalType.LAST_RENEW)
        val packagePrice = if (showNextRenewPlans) plansInfo!!.nextRenewalPackagePrice else plansInfo!!.packagePrice

        // Both conditions are needed: a discounted price without a matching reward, or a reward
        // without a discount, hides the original-price row.
        if (packagePrice.hasDiscount() && priceDiscountReward != null) {
            binding.run {
                originalPriceLayout.visibility = VISIBLE
                originalPriceLabel.text = FormatUtils.formatPrice(
                    context
                    , R.string.label_price
                    , packagePrice.getTotalOriginalPrice().originalPriceWithoutVATFormatted, 1.34f
                )
                if (priceDiscountReward.getCategory() == RewardCategory.AMOUNT_DISCOUNT) {
                    discountLabel.text = context.getString(
                        R.string.label_price_negative,
                        packagePrice.promotionDiscountAmount.originalPriceWithoutVATFormatted
                    )

                } else if (priceDiscountReward.getCategory() == RewardCategory.PERCENT_DISCOUNT) {
                    // getValue() is multiplied by 100, so a value of 0.25 is formatted as 25 and
                    // shown with a leading minus and a trailing percent sign. Any category other
                    // than these two leaves discountLabel with its previous text.
                    discountLabel.text =
                        String.format("-%s%%", FormatUtils.formatDecimal(priceDiscountReward.getValue() * 100f))
                }
            }
        } else {
            binding.originalPriceLayout.visibility = GONE
        }

        binding.priceLabel.text = FormatUtils.formatPrice(
            context
            , R.string.label_price
            , packagePrice.getTotalPrice().originalPriceWithoutVATFormatted, 1.34f
        )

        binding.priceWithVatLabel.text = context.getString(
            R.string.label_product_price_per_month_inc_tax,
            packagePrice.getTotalPrice().totalPriceFormatted
        )

        // The hibernated title appears when the plan is paused, or when hibernation is scheduled
        // and next-renewal prices are shown. For example, scheduled hibernation with
        // showNextRenewPlans false still shows the normal title unless the plan is paused.
        if (!SessionManager.isHibernationScheduled() || !showNextRenewPlans) {
            if (plansInfo?.isPlanPaused != true) {
                binding.priceTitleLabel.text = context.getString(R.string.s10_7_Home_PlanCard_Label_Price)
            } else {
                binding.priceTitleLabel.text = context.getString(R.string.s10_7_Home_PlanCard_Label_PriceHibernated)
            }
        } else {
            binding.priceTitleLabel.text = context.getString(R.string.s10_7_Home_PlanCard_Label_PriceHibernated)
        }
        visibility = VISIBLE
    }

    fun bind(plansInfo: CurrentPlansInfo?, showNextRenewPlans: Boolean) {
        this.plansInfo = plansInfo
        this.showNextRenewPlans = showNextRenewPlans
        updatePriceViews()
    }

    /**
     * INVISIBLE keeps the row's space in the layout, unlike hideCompletely.
     */
    fun hide() {
        visibility = INVISIBLE
    }

    fun hideCompletely() {
        visibility = GONE
    }

}
