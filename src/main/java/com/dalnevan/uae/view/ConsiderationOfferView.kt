/*
 * A card view that inflates its own layout and, once bind is called, shows an offer card's image,
 * main title, subtitle and introduction. Tapping either the more button or the card itself sends
 * the same analytics event and opens the offer details screen, passing the card along. bind has to
 * run before any tap does anything.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalnevan.uae.activity.ConsiderationOfferDetailsActivity
import com.dalnevan.uae.databinding.ViewConsedirationOfferBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.ConsiderationScreenDetails
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.ImageUtils
import com.dalnevan.uae.util.ViewUtils2

class ConsiderationOfferView(context: Context?) : LinearLayout(context) {

    /**
     * With attachToRoot set to true, the inflated layout is added as a child of this LinearLayout.
     */
    private var binding: ViewConsedirationOfferBinding? = ViewConsedirationOfferBinding.inflate(LayoutInflater.from(this.context), this, true)

    init {
        setup()
    }

    protected fun setup() {

    }

    private fun openOfferDetails(offerCard: ConsiderationScreenDetails.ConsiderationScreen.OfferCard?) {
        // Logs the subtitle label's text as it is on screen. If the binding or the label is null,
        // Kotlin's toString on null produces the text "null".
        AnalyticsTracker.logEvent2("Consideration_Offers_SeeMore_Clicked", AnalyticsParam("button_clicked", binding?.subtitleLabel?.text.toString()))

        val intent = Intent(context, ConsiderationOfferDetailsActivity::class.java).apply {
            // The details activity has to read the card back using this same key.
            putExtra("EXTRA_OFFER_CARD", offerCard)
        }
        context.startActivity(intent)
    }

    private fun onDetailsClick(offerCard: ConsiderationScreenDetails.ConsiderationScreen.OfferCard, v: View) {
        openOfferDetails(offerCard)
    }

    private fun onRootClick(offerCard: ConsiderationScreenDetails.ConsiderationScreen.OfferCard, v: View) {
        openOfferDetails(offerCard)
    }

    fun bind(offerCard: ConsiderationScreenDetails.ConsiderationScreen.OfferCard?) {
        // If the card is null, nothing is bound and the click listeners from any earlier bind stay
        // in place.
        offerCard?.let {
            ImageUtils.loadSecureImage(offerCard.image, binding?.cardImage)
            ViewUtils2.bindText(context, offerCard.mainTitle, binding?.mainTitleLabel)
            ViewUtils2.bindText(context, offerCard.subtitle, binding?.subtitleLabel)
            ViewUtils2.bindText(context, offerCard.introduction, binding?.introductionLabel)

            // Both click targets lead to the same openOfferDetails path.
            binding?.moreButton?.setOnClickListener { onDetailsClick(offerCard, it) }
            binding?.root?.setOnClickListener { onRootClick(offerCard, it) }
        }
    }

}
