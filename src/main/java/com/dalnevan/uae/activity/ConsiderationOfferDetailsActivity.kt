/*
 * Shows one offer card passed in through the intent: its image, three text fields and an action
 * button. onInitData reads the card from the extras, and onCreate inflates the layout and calls
 * populateViews to bind it. The action button opens the card's URL when there is one and otherwise
 * closes the screen, while the dismiss button always closes it.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import extensions.isNotNullOrEmpty
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityConsiderationOfferDetailsBinding
import com.dalnevan.uae.model.ConsiderationScreenDetails.ConsiderationScreen.OfferCard
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.ImageUtils
import com.dalnevan.uae.util.ViewUtils2

class ConsiderationOfferDetailsActivity : VirginBaseActivity() {
	private lateinit var binding: ActivityConsiderationOfferDetailsBinding
	private lateinit var offerCard: OfferCard

	private fun populateViews() {
		setStatusBarColorRes(R.color.VIRGIN_RED)
		if (!this@ConsiderationOfferDetailsActivity::offerCard.isInitialized) {
			finish()
		}

		// Image
		val imageUrl = offerCard.image
		ImageUtils.loadSecureImage(imageUrl, binding.offerImage)

		// Texts
		val title = offerCard.subtitle
		// The title label shows the card's subtitle, and the subtitle label below it shows the
		// card's introduction.
		ViewUtils2.bindText(this, title, binding.titleLabel)

		val subtitle = offerCard.introduction
		ViewUtils2.bindText(this, subtitle, binding.subtitleLabel)

		val details = offerCard.details
		ViewUtils2.bindText(this, details, binding.detailsLabel)

		// Buttons
		val buttonLabel = offerCard.buttonText
		// A null or empty label leaves the button's layout text in place.
		if (isNotNullOrEmpty(buttonLabel)) {
			binding.gotItButton.text = buttonLabel
		}

		binding.btnDismiss.setOnClickListener(this::closeOnClick)
		binding.gotItButton.setOnClickListener(this::openUrlOrClose)
	}

	private fun closeOnClick(v: View) {
		finish()
	}

	private fun openUrlOrClose(v: View) {
		if (isNotNullOrEmpty(offerCard.url)) {
			// The activity stays open behind the opened URL.
			DeepLinkNavigator.openUrl(this@ConsiderationOfferDetailsActivity, offerCard.url)
		} else {
			finish()
		}
	}

	override fun onInitData() {
		super.onInitData()
		// The extra must be present and hold an OfferCard: a missing extra fails the non-null
		// assertion, and any other type fails the cast.
		offerCard = intent.getParcelableExtra<Parcelable>("EXTRA_OFFER_CARD")!! as OfferCard
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivityConsiderationOfferDetailsBinding.inflate(layoutInflater)
		setContentView(binding.root)

		populateViews()
	}

	override fun getLayoutResId(): Int {
		return R.layout.activity_consideration_offer_details
	}

	companion object
}
