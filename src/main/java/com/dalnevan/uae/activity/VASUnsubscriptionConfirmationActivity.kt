/*
 * Displays the unsubscription confirmation for one value-added service from two parcelable intent
 * extras. readIntentExtras stores the service details and the subscription, then applyVasDetails
 * paints a colour gradient, fills the HTML body with the service name and renewal date, and wires
 * the close button to finish. The extras must be read before onCreate calls applyVasDetails, or
 * the screen keeps its layout defaults.
 */
package com.dalnevan.uae.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.VASUnsubscriptionConfirmationActivityBinding
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.VASDetails
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.FormatUtils

class VASUnsubscriptionConfirmationActivity : BaseActivity2() {

    private lateinit var binding: VASUnsubscriptionConfirmationActivityBinding

    @JvmField
    var vasDetails: VASDetails? = null
    @JvmField
    var subscription: AddonsDetails.AddonsItem.Subscription? = null

    override fun getLayoutResId() = R.layout.activity_vas_unsubscription_confirmation

    override fun getAnalyticsScreenName() = "VAS_unsubscription"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VASUnsubscriptionConfirmationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // The title stays enabled but empty, so the toolbar shows just the up arrow.
        supportActionBar?.title = ""

        applyVasDetails()
    }

    private fun applyVasDetails() {
        // Without service details nothing is bound, including the close button listener.
        val details = vasDetails ?: return

        with (binding) {
            gradientBackgroundView.background = GradientDrawable().apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                // GradientDrawable's default orientation is top to bottom, so the service colour
                // fades to transparent downward; parseColor throws IllegalArgumentException for a
                // string it cannot parse.
                colors = intArrayOf(Color.parseColor(details.mainBackgroundColor), Color.TRANSPARENT)
            }

            HtmlUtils.setHtmlText(
                this@VASUnsubscriptionConfirmationActivity,
                getString(
                    R.string.s10_22_5_VAS_Unsubscription_Label_Body1,
                    details.name,
                    FormatUtils.formatDateDotted(subscription?.renewalDate)
                ),
                bodyLabel
            )

            closeButton.setOnClickListener(::onCloseClicked)
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    override fun readIntentExtras() {
        super.readIntentExtras()

        // If the intent has no extras, both fields become null.
        with (this.intent.extras) {
            vasDetails = this?.getParcelable("EXTRA_VAS_DETAILS")
            subscription =
                this?.getParcelable("EXTRA_ADDON_SUBSCRIPTION")
        }
    }
}
