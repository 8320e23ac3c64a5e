/*
 * Shows four fixed legal-document buttons plus an optional section of extra links taken from a
 * LegalStuffDetails intent extra. Every tap, fixed or extra, ends in openLegalDocument, which
 * starts LegalStuffWebViewActivity with a URL and a title. Extra links are built in code as
 * TextView rows and appended to a container. When the extra is absent, only the section title is
 * hidden.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityTermsConditionsBinding
import com.dalnevan.uae.model.LegalStuffDetails
import com.dalnevan.uae.util.dpToPx

class TermsAndConditionsActivity : BaseActivity2() {

    private lateinit var binding: ActivityTermsConditionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup toolbar
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            supportActionBar!!.title = title
        }

        // Setup click listeners
        binding.legalStuffLink1Button.setOnClickListener {
            onAcceptableUseClick(it)
        }
        binding.legalStuffLink2Button.setOnClickListener {
            onCodeOfPracticeClick(it)
        }
        binding.legalStuffLink3Button.setOnClickListener {
            onConsumerServicesClick(it)
        }
        binding.legalStuffLink4Button.setOnClickListener {
            onPrivacyPolicyClick(it)
        }

        // Check if there are legal stuff details passed via intent
        val legalStuffDetails =
            intent.getParcelableExtra<LegalStuffDetails>("EXTRA_LEGAL_STUFF")

        if (legalStuffDetails != null) {
            // Update the title
            binding.otherLegalStuffTitleLabel.text = legalStuffDetails.title
            binding.otherLegalStuffTitleLabel.visibility = View.VISIBLE

            // Add a row for each link
            binding.otherLegalStuffLinksContainer.removeAllViews()
            // Each link becomes one row, in list order. An empty links list leaves the container
            // empty while the section title stays visible.
            legalStuffDetails.links.forEach { link ->
                val textView = TextView(this).apply {
                    text = link.title
                    textSize = 13f
                    setTextColor(ContextCompat.getColor(this@TermsAndConditionsActivity, R.color.VIRGIN_RED))
                    typeface = ResourcesCompat.getFont(this@TermsAndConditionsActivity, R.font.tajawal_bold)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // dpToPx converts to pixels for the current screen, so each row sits 20dp
                        // below the one before it.
                        topMargin = 20.dpToPx()
                    }
                    gravity = Gravity.CENTER_VERTICAL
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.ic_disclose_right_red, 0
                    )
                    // Gap between the row text and its trailing arrow drawable, DEFAULT_SPACING
                    // (8) converted from dp.
                    compoundDrawablePadding = DEFAULT_SPACING.dpToPx()
                    setOnClickListener {
                        // The lambda captures this iteration's link, so each row opens its own URL
                        // and title.
                        onLegalLinkClick(link, it)
                    }
                }
                binding.otherLegalStuffLinksContainer.addView(textView)
            }
        } else {
            // Only the title label is hidden; the links container is left as the layout defines
            // it.
            binding.otherLegalStuffTitleLabel.visibility = View.GONE
        }
    }

    private fun onAcceptableUseClick(view: View) {
        openLegalDocument(
            url = "https://www.telco.example/legal_docs/acceptable-use-of-service.pdf",
            title = binding.legalStuffLink1Button.text.toString()
        )
    }

    private fun onCodeOfPracticeClick(view: View) {
        openLegalDocument(
            url = "https://www.telco.example/legal_docs/code-of-practice.pdf",
            title = binding.legalStuffLink2Button.text.toString()
        )
    }

    private fun onConsumerServicesClick(view: View) {
        openLegalDocument(
            url = "https://www.telco.example/legal_docs/consumer-services-agreement.pdf",
            title = binding.legalStuffLink3Button.text.toString()
        )
    }

    private fun onPrivacyPolicyClick(view: View) {
        openLegalDocument(
            url = "https://www.telco.example/privacy-policy",
            title = binding.legalStuffLink4Button.text.toString()
        )
    }

    /**
     * Takes both the URL and the title from the link object, not from the row's text.
     */
    private fun onLegalLinkClick(legalStuffLink: LegalStuffDetails.Link, view: View) {
        openLegalDocument(
            url = legalStuffLink.link,
            title = legalStuffLink.title
        )
    }

    /**
     * This screen is not finished, so back from the document returns here.
     */
    private fun openLegalDocument(url: String, title: String) {
        val intent = Intent(this, LegalStuffWebViewActivity::class.java).apply {
            putExtra("EXTRA_URL", url)
            putExtra("EXTRA_TITLE", title)
        }
        startActivity(intent)
    }

    companion object {
        /**
         * Spacing in dp, converted with dpToPx where it is used.
         */
        private const val DEFAULT_SPACING = 8
    }
}
