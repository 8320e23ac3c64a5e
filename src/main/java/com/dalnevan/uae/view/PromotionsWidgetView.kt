/*
 * Displays offers in a collapsible list and lets the user apply or remove one of them as a promo
 * code, or ask to enter a custom one. Every public setter funnels into updateOffers, which stores
 * the offers, eligibility, applied code and custom-promo flag; the view state is then rebuilt from
 * these fields plus expanded, and only in refreshUi. The inner adapter reads the same promoCode
 * and eligibility fields while binding rows, so any change to them takes effect only after
 * refreshUi pushes a new item list. User actions leave the widget only through the nullable
 * callback properties.
 */
package com.dalnevan.uae.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.PromotionsWidgetOfferListItemBinding
import com.dalnevan.uae.databinding.PromotionsWidgetViewBinding
import com.dalnevan.uae.model.OfferDetails
import com.dalnevan.uae.model.PromotionsEligibilityResponse
import com.dalnevan.uae.model.enums.PromoEligibility
import com.dalnevan.uae.util.setDebouncedClickListener
import app.extensions.setVisibleOrGone

/**
 * Shows a list of available offers in an expandable list and allows applying one of them
 * as a promo code.
 */
class PromotionsWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding: PromotionsWidgetViewBinding = PromotionsWidgetViewBinding.inflate(
        LayoutInflater.from(this.context), this, true
    )

    /**
     * Assigned in init rather than inline because its lambda captures expanded and refreshUi.
     */
    private val adapter: PromotionsAdapter
    /**
     * Starts collapsed; title taps toggle it, and collapse resets it.
     */
    private var expanded = false
    /**
     * A private mutable copy of the caller's list. refreshUi shows the applied promo code as an
     * extra entry without adding it here.
     */
    private var offers: ArrayList<OfferDetails> = arrayListOf()
    /**
     * Null makes bind skip every eligibility rule; the empty-list response sent by setOffers
     * instead marks every offer with a code as ELIGIBLE.
     */
    private var eligibility: PromotionsEligibilityResponse? = null
    /**
     * A non-null value selects Remove labels, the extra list entry and the collapsed applied-code
     * row.
     */
    private var promoCode: String? = null
    private var showCustomPromo: Boolean = false

    init {
        binding.offersRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.offersRecyclerView.setHasFixedSize(true)
        // The lambda ignores the position it receives and just collapses the list.
        adapter = PromotionsAdapter { _ ->
            expanded = false
            refreshUi()
        }
        binding.offersRecyclerView.adapter = adapter
    }

    var onEnterPromotionClick: (() -> Unit)? = null

    var onApplyClick: ((OfferDetails) -> Unit)? = null

    /**
     * Receives null from the collapsed row's remove button and the row's offer from a list Remove
     * button.
     */
    var onRemoveClick: ((OfferDetails?) -> Unit)? = null
    var onTermsAndConditionsClick: ((OfferDetails) -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Taps within 500 ms are debounced so a double tap does not expand and collapse at once;
        // listeners are set on each attach, replacing earlier ones.
        binding.titleLabel.setDebouncedClickListener({ toggleExpanded(it) }, 500)
        binding.applyCustomPromoLabel.setOnClickListener { onEnterPromotionPressed(it) }
    }

    /**
     * Forces the offers list to collapse.
     */
    fun collapse() {
        expanded = false
        refreshUi()
    }

    /**
     * Replaces the offers to be displayed.
     */
    fun setOffers(offers: List<OfferDetails>) {
        // Clears any applied code and hides the custom-promo entry.
        updateOffers(offers, PromotionsEligibilityResponse(listOf()), null, false)
    }

    /**
     * Updates the offers using the new eligibility response and information about if custom promo enabled.
     */
    fun updateOffers(
        offers: List<OfferDetails>,
        eligibility: PromotionsEligibilityResponse?,
        promoCode: String?,
        showCustomPromo: Boolean
    ) {
        // A copy, so later changes to the caller's list do not reach the widget.
        this.offers = ArrayList(offers)
        this.eligibility = eligibility
        this.promoCode = promoCode
        this.showCustomPromo = showCustomPromo
        // Run after all four fields are set, because bind reads them while rows are rebound.
        refreshUi()
    }

    fun setOffersWithPromoCode(offers: List<OfferDetails>, promoCode: String?) {
        // Keeps the applied code but resets eligibility so that every coded offer counts as
        // ELIGIBLE.
        updateOffers(offers, PromotionsEligibilityResponse(listOf()), promoCode, false)
    }

    private fun toggleExpanded(view: View) {
        expanded = !expanded
        refreshUi()
    }

    private fun onEnterPromotionPressed(view: View) {
        onEnterPromotionClick?.invoke()
    }

    private fun onRemovePressed(view: View) {
        onRemoveClick?.invoke(null)
    }

    private fun refreshUi() {
        // The arrow on the title's end side points up while expanded and down while collapsed.
        val indicator = if (expanded) R.drawable.ic_dropdown_list_indicator_up
        else R.drawable.ic_dropdown_list_indicator_down
        binding.titleLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_offers_percentage, 0, indicator, 0
        )
        // The count uses offers, which never include the extra entry for the applied promo code.
        binding.titleLabel.text =
            if (offers.isEmpty()) {
                binding.titleLabel.context.getString(R.string.s4_16_Promotions_Label_TitleNoPromos)
            } else {
                binding.titleLabel.context.getString(R.string.s4_16_Promotions_Label_Title, offers.size)
            }

        // An applied promo code that is not among the offers is shown as an extra entry
        val items = ArrayList(offers)
        // Only a non-empty code adds the extra entry.
        if (!promoCode.isNullOrEmpty()) {
            // This check skips a code that is already among the offers.
            if (items.none { it.promoCode == promoCode })
                // The extra entry has id 0, Availability.ALL and blanks elsewhere, so bind hides
                // its description and terms views.
                items.add(
                    OfferDetails(
                        0,
                        "",
                        promoCode!!,
                        "",
                        "",
                        promoCode,
                        "",
                        "",
                        OfferDetails.Availability.ALL,
                        "",
                        ""
                    )
                )
        }
        // Rebinds every row, so labels depending on promoCode and eligibility are recalculated.
        adapter.setItems(items)
        when (expanded) {
            true -> {
                binding.offersRecyclerView.isVisible = true
                // The custom-promo entry needs the list expanded, the flag on and no code applied.
                binding.applyCustomPromoLabel.isVisible = showCustomPromo && promoCode.isNullOrEmpty()
                binding.appliedPromoContainer.isVisible = false
            }
            false -> {
                binding.offersRecyclerView.isVisible = false
                binding.applyCustomPromoLabel.isVisible = false
                // Any non-null code, even an empty one, shows the applied row; for example code
                // "X" with no offer carrying "X" shows "X" itself.
                promoCode?.let { promoCode ->
                    val product = offers.firstOrNull { it.promoCode == promoCode }
                    binding.appliedPromoLabel.text = product?.title ?: promoCode
                    // Reset on each collapsed refresh; sends null because this row has no offer
                    // attached.
                    binding.removePromoButton.setOnClickListener { onRemovePressed(it) }
                    binding.appliedPromoContainer.isVisible = true
                } ?: run {
                    binding.appliedPromoContainer.isVisible = false
                }
            }
        }
    }

    /**
     * Inner so bind can read the widget's promoCode, eligibility and callbacks.
     */
    inner class PromotionsAdapter(
        private val onItemSelected: (Int) -> Unit
    ) : RecyclerView.Adapter<PromotionsAdapter.OfferViewHolder>() {

        /**
         * A copy owned by the adapter, refilled only through setItems.
         */
        private val items = arrayListOf<OfferDetails>()

        inner class OfferViewHolder(private val binding: PromotionsWidgetOfferListItemBinding) :
            RecyclerView.ViewHolder(binding.offerContainer) {

            // Every view is first reset to a default because holders are recycled; the eligibility
            // block may then override text, listener and enabled state.
            fun bind(position: Int, offerDetails: OfferDetails) {
                binding.titleLabel.text = offerDetails.title
                binding.titleLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                if (offerDetails.description.isNotEmpty()) {
                    binding.descriptionLabel.text = offerDetails.description
                    binding.descriptionLabel.isVisible = true
                    binding.descriptionDivider.isVisible = true
                } else {
                    binding.descriptionLabel.isVisible = false
                    binding.descriptionDivider.isVisible = false
                }

                if (promoCode != null)
                    binding.actionButton.text =
                        itemView.context.getString(R.string.s4_16_Promotions_Button_Remove)
                else
                    binding.actionButton.text = itemView.context.getString(R.string.s4_16_Promotions_Button_Apply)

                // Default action invokes onApplyClick without the progress swap used by
                // onApplyBound.
                binding.actionButton.setOnClickListener { onApplyPressed(offerDetails, it) }
                binding.actionButton.isEnabled = true
                // Offers without a code never show an action button.
                binding.actionButton.setVisibleOrGone(!offerDetails.promoCode.isNullOrEmpty())
                binding.actionProgressView.isVisible = false
                if (!offerDetails.termsAndConditionsDescription.isNullOrEmpty()) {
                    binding.termsAndConditionsLabel.setOnClickListener { onTermsPressed(offerDetails, it) }
                    binding.termsAndConditionsLabel.isVisible = true
                } else {
                    binding.termsAndConditionsLabel.isVisible = false
                }

                eligibility?.let {
                    // With a non-empty promotions list, an offer absent from it gets null and
                    // keeps the defaults above; with an empty list every offer is ELIGIBLE.
                    var promoEligibility = if (it.promotions.isNotEmpty()) {
                        it.promotions.firstOrNull { it.code == offerDetails.promoCode }?.eligibilityStatus
                    } else PromoEligibility.ELIGIBLE

                    // Example: code "X" applied and offer "Y" listed NOT_ELIGIBLE becomes
                    // ELIGIBLE, so it shows Apply, disabled by the line below.
                    if (promoCode?.isNotEmpty() == true) {
                        //set eligibility to ELIGIBLE when already have applied promo code
                        promoEligibility = PromoEligibility.ELIGIBLE
                    }
                    if (offerDetails.promoCode.isNullOrEmpty()) {
                        binding.titleLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    } else if (promoEligibility != null) when (promoEligibility) {
                        PromoEligibility.ELIGIBLE, PromoEligibility.REQUIRE_EID -> {
                            // Only the row whose code equals the applied code gets Remove and the
                            // check icon.
                            if (offerDetails.promoCode == promoCode) {
                                binding.actionButton.text =
                                    itemView.context.getString(R.string.s4_16_Promotions_Button_Remove)
                                binding.actionButton.setOnClickListener { onRemoveBound(offerDetails, it) }
                                binding.titleLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_green_circle_with_check, 0
                                )
                                binding.actionButton.isEnabled = true
                            } else {
                                binding.actionButton.text =
                                    itemView.context.getString(R.string.s4_16_Promotions_Button_Apply)
                                binding.actionButton.setOnClickListener { onApplyBound(offerDetails, it) }
                                // Other offers can be applied only while no code is applied.
                                binding.actionButton.isEnabled = promoCode == null
                            }
                        }
                        // The listener stays the default one, but the disabled button ignores
                        // taps.
                        PromoEligibility.NOT_FOUND_OR_EXPIRED, PromoEligibility.NOT_ELIGIBLE -> {
                            binding.actionButton.text =
                                itemView.context.getString(R.string.s4_16_Promotions_Button_NotEligible)
                            binding.actionButton.isEnabled = false
                        }
                    }
                }
            }

            private fun onApplyBound(item: OfferDetails, it: View?) {
                // The button stays hidden and the progress shows until the next setItems rebinds
                // the row.
                binding.actionButton.isVisible = false
                binding.actionProgressView.isVisible = true
                onApplyClick?.invoke(item)
            }

            private fun onRemoveBound(item: OfferDetails, it: View?) {
                binding.actionButton.isVisible = false
                binding.actionProgressView.isVisible = true
                onRemoveClick?.invoke(item)
            }
            private fun onApplyPressed(item: OfferDetails, it: View?) {
                onApplyClick?.invoke(item)
            }

            private fun onTermsPressed(item: OfferDetails, it: View?) {
                onTermsAndConditionsClick?.invoke(item)
            }

        }

        override fun getItemCount(): Int = items.size

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(items: List<OfferDetails>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
            val item = items[position]
            holder.bind(position, item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
            // Inflated with attachToParent false, because RecyclerView adds the item view itself.
            return OfferViewHolder(
                PromotionsWidgetOfferListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }
}
