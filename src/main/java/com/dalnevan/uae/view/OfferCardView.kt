/*
 * Displays an offer card's image and HTML texts. Tapping either the More button or the whole card
 * logs an analytics event and then opens the offer details screen. Binding a null card leaves the
 * view empty and without click listeners.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalnevan.uae.activity.ConsiderationOfferDetailsActivity
import com.dalnevan.uae.databinding.ViewConsedirationOfferBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.ConsiderationScreenDetails
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.ImageLoader

class OfferCardView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {
    private val binding: ViewConsedirationOfferBinding = ViewConsedirationOfferBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        init()
    }

    protected fun init() {

    }

    fun bindOffer(card: ConsiderationScreenDetails.ConsiderationScreen.OfferCard?) {
        card?.let { offerCard ->
            ImageLoader.load(offerCard.image, binding.cardImage)
            HtmlUtils.setHtmlText(context, offerCard.mainTitle, binding.mainTitleLabel)
            HtmlUtils.setHtmlText(context, offerCard.subtitle, binding.subtitleLabel)
            HtmlUtils.setHtmlText(context, offerCard.introduction, binding.introductionLabel)
            binding.moreButton.setOnClickListener {
                openOfferDetails(offerCard)
            }
            // The root and the More button share one handler, so a tap on either logs and
            // navigates the same way.
            binding.root.setOnClickListener {
                openOfferDetails(offerCard)
            }
        }
    }

    /**
     * The analytics parameter reads the subtitle label's displayed text as set by bindOffer, so
     * this method only makes sense after binding.
     */
    private fun openOfferDetails(card: ConsiderationScreenDetails.ConsiderationScreen.OfferCard) {

        AnalyticsTracker.logEvent2(
            "Consideration_Offers_SeeMore_Clicked",
            AnalyticsParam("button_clicked", binding.subtitleLabel.text.toString())
        )

        // The card itself is passed as EXTRA_OFFER_CARD for the details activity to read.
        val intent = Intent(context, ConsiderationOfferDetailsActivity::class.java).apply {
            putExtra("EXTRA_OFFER_CARD", card)
        }
        context.startActivity(intent)
    }
}
