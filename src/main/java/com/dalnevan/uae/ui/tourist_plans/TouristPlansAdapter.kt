/*
 * Renders each product of a tourist plan list as a card showing validity, data, local voice and
 * international rows, an entertainer marker and a price. Every card reads only the first entry of
 * the product's combinedPackPricePlans. Rows are shown or hidden depending on which plan types
 * that entry holds. The combined flag picks which price field is shown. Pressing select posts the
 * product on the default EventBus, so any subscriber to that event handles the choice, not the
 * adapter.
 */
package com.dalnevan.uae.ui.tourist_plans

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import devices.catalogue.CombinedProduct
import devices.catalogue.ProductPlansList as PlanResult
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.CardTouristPlanDetailsBinding
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.DiscountType
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.PromotionType
import com.dalnevan.uae.util.formatCurrencyFloat
import com.dalnevan.uae.util.formatDetailsValue
import com.dalnevan.uae.util.formatValueDetail as formatPlanDetail
import events.PlanSelectedEvent as ProductSelectedEvent
import app.extensions.setGone as hide
import app.extensions.setVisible as show
import org.greenrobot.eventbus.EventBus

/**
 * Item count and positions come straight from combineProductPlans.products. Nothing here replaces
 * that list or notifies the RecyclerView of changes.
 */
@StabilityInferred(parameters = 0)
class TouristPlansAdapter(private val combineProductPlans : PlanResult, val combined: Boolean) :
    RecyclerView.Adapter<TouristPlansAdapter.PlanViewHolder>() {

    /**
     * Declared inner so that bind can read the adapter's combined flag.
     */
    inner class PlanViewHolder(private val binding: CardTouristPlanDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun postSelectedProduct(product: CombinedProduct, view: View) {
            // The product is delivered through the global default bus, so every registered
            // subscriber for this event type receives it.
            EventBus.getDefault().post(ProductSelectedEvent(product))
        }

        /**
         * Holders are recycled, so each view is set or hidden on every call. For example, a data
         * row hidden for a product without a DATA plan must be shown again when the holder is
         * reused for one that has it.
         */
        fun bind(product: CombinedProduct) {
            binding.apply {
                val context = root.context

                // Validity comes from the first plan of the first price plan and is followed by
                // the days label.
                validityText.text = "${product.combinedPackPricePlans.firstOrNull()?.plans?.firstOrNull()?.validity} ${context.getString(
                    R.string.s12_8_5_7_TouristPlans_Card_Label_Days)}"

                // Only the first DATA plan found counts. Unlimited shows the unlimited label with
                // an empty unit; otherwise the formatted amount is followed by the consumption
                // suffix.
                dataPlanRow.apply {
                    (product.combinedPackPricePlans.firstOrNull()?.plans?.find { it.type == PlanType.DATA })?.let { dataDetails ->
                        dataPlanRow.root.show()
                        tvPlanName.text = context.getString(R.string.Generic_PlanSelector_Label_Data_Lowercased)
                        tvPlanValueLabel.text = if (dataDetails.isUnlimited) {
                            context.getString(R.string.label_unlimited)
                        } else {
                            dataDetails.formatPlanDetail(false, true)
                        }
                        tvPlanValueUnit.text = if (dataDetails.isUnlimited) {
                            ""
                        } else {
                            context.getString(R.string.s12_8_5_7_TouristPlans_Label_DataConsumption_Suffix)
                        }
                    } ?: run {
                        // Without a data plan the data row is hidden
                        dataPlanRow.root.hide()
                        // The voice, international, services, price and select-button steps still
                        // run for a product with no data plan.
                    }
                }

                voicePlanRow.apply {
                    // The find call means only the first VOICE_LOCAL plan is used.
                    val voiceDetails = product.combinedPackPricePlans.firstOrNull()?.plans?.find { it.type == PlanType.VOICE_LOCAL }
                    if (voiceDetails != null) {
                        voicePlanRow.root.show()
                        tvPlanName.text = context.getString(R.string.Generic_PlanSelector_Label_Voice_Lowercased)
                        tvPlanValueLabel.text = amountTextWithContext(context, voiceDetails)
                    } else {
                        voicePlanRow.root.hide()
                    }
                    // This is set outside the if so that a missing plan gives "" from amountText,
                    // which clears unit text left by a previously bound product.
                    tvPlanValueUnit.text = amountText(voiceDetails)
                }

                internationalPlanRow.apply {
                    // Same pattern as the voice row, matching VOICE_INTERNATIONAL instead.
                    val internationalVoiceDetails = product.combinedPackPricePlans.firstOrNull()?.plans?.find { it.type == PlanType.VOICE_INTERNATIONAL }
                    if (internationalVoiceDetails != null) {
                        internationalPlanRow.root.show()
                        tvPlanName.text = context.getString(R.string.Generic_PlanSelector_Label_Int_Lowercased)
                        tvPlanValueLabel.text = amountTextWithContext(context, internationalVoiceDetails)
                    } else {
                        internationalPlanRow.root.hide()
                    }
                    tvPlanValueUnit.text = amountText(internationalVoiceDetails)
                }
                //Services
                val entertainerService = product.rewardsCollection.firstOrNull { it.category == DiscountType.ADD_ON && it.type == PromotionType.ENTERTAINER }
                // The marker appears only when some reward is both an ADD_ON and of ENTERTAINER
                // type.
                if (entertainerService != null) {
                    entertainerView.show()
                } else {
                    entertainerView.hide()
                }


                //Pricing
                var price: String? = null
                (product.combinedPackPricePlans.firstOrNull()?.packPrice?.packagePrice?.totalPrice)?.let {
                    // Both values come from the same totalPrice object: combined true shows its
                    // totalPrice, false shows originalPriceWithoutVAT.
                    val value = if (combined) {
                        it.totalPrice
                    } else {
                        it.originalPriceWithoutVAT
                    }
                    price = formatCurrencyFloat(amount = value, currency = context.getString(R.string.label_currency_uae))
                }
                // If any link in the chain to totalPrice is null, price stays null and the text is
                // cleared rather than keeping an old price.
                priceText.text = price

                //Select Button
                selectButton.setOnClickListener { view ->
                    postSelectedProduct(product, view)
                }
            }
        }

        // Unit text shown beside a plan amount
        private fun amountText(details: PlanDetails?): String =
            when {
                details?.isUnlimited == true -> ""  // no unit text for unlimited
                // Reached only for a non-null plan that is not unlimited. A null unit from
                // formatUsageUnit falls back to "".
                details != null -> com.dalnevan.uae.util.FormatUtils.formatUsageUnit(
                    details.value,
                    details.type,
                    true
                ) ?: ""
                else -> ""
            }

        // Amount text, or the "unlimited" label for unlimited plans
        private fun amountTextWithContext(context: android.content.Context, details: PlanDetails?): String =
            if (details?.isUnlimited == true) {
                context.getString(com.dalnevan.uae.R.string.label_unlimited)
            } else {
                // Only reached when details is null or not unlimited.
                formatDetailsValue(details)
            }
    }

    override fun getItemCount(): Int {
        // One card per product, with no header or footer items.
        return combineProductPlans.products.size
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val combinedProduct = combineProductPlans.products[position]
        holder.bind(combinedProduct)
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        return PlanViewHolder(
            CardTouristPlanDetailsBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }
}
