/*
 * Shows a VAS subscription confirmation screen built from the VAS details and subscription given
 * as intent extras. readExtras fills the two fields, and populateViews, called from onCreate,
 * chooses the body text by renewal and price, then chooses setup details by subscription status to
 * show either the setup buttons or a single close button. The setup button closes the screen and
 * opens the subscription URL in the browser or in VASWebViewerActivity, and getScreenName repeats
 * the status choice to name the screen.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.VASSubscriptionConfirmationActivityBinding
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.VASDetails
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.ViewUtils2

class VASSubscriptionConfirmationActivity : VirginBaseActivity() {

    private lateinit var binding: VASSubscriptionConfirmationActivityBinding

    /**
     * Both fields stay null when their extra is missing; without vasDetails, populateViews fills
     * nothing and sets no click listeners.
     */
    var vasDetails: VASDetails? = null
    var subscription: AddonsDetails.AddonsItem.Subscription? = null

    private fun populateViews() {
        val details = vasDetails ?: return

        // Set gradient background using full background color
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor(details.mainBackgroundColor),
                Color.TRANSPARENT
            )
        )
        // The background fades top to bottom from the main color to transparent, and
        // Color.parseColor throws on a malformed color string.
        binding.gradientBackgroundView.background = gradientDrawable

        // Populate body label
        val currentSubscription = subscription
        // Renewal wording needs an auto-renewable subscription with a renewal date; otherwise,
        // including with no subscription, the no-renewal strings are used.
        val bodyText = if (currentSubscription != null && currentSubscription.isAutoRenewable && currentSubscription.renewalDate != null) {
            val totalPrice: Number = currentSubscription.priceDetails?.price?.totalPrice ?: 0f
            // A missing price defaults to 0f and selects the free wording, so null priceDetails
            // gives BodyFree.
            if (totalPrice == 0f) {
                getString(R.string.s10_22_5_VAS_Subscription_Label_BodyFree, details.name, FormatUtils.formatDateDotted(currentSubscription.renewalDate))
            } else {
                getString(R.string.s10_22_5_VAS_Subscription_Label_Body,
                    details.name,
                    currentSubscription.priceDetails?.price?.totalPriceFormatted ?: "",
                    FormatUtils.formatDateDotted(currentSubscription.renewalDate))
            }
        } else {
            val totalPrice: Number = currentSubscription?.priceDetails?.price?.totalPrice ?: 0f
            if (totalPrice == 0f) {
                getString(R.string.s10_22_5_VAS_Subscription_Label_BodyNoRenewalFree, details.name)
            } else {
                getString(R.string.s10_22_5_VAS_Subscription_Label_BodyNoRenewal,
                    details.name,
                    currentSubscription?.priceDetails?.price?.totalPriceFormatted ?: "")
            }
        }
        ViewUtils2.setText(this, bodyText, binding.bodyLabel)

        // External setup details
        val externalSetupDetailsPerSub = when (currentSubscription?.status) {
            // ACTIVE and INCOMPLETE have their own setup details, and any other status or a null
            // subscription falls back to available. getScreenName repeats this choice, so keep
            // both in step.
            AddonsDetails.AddonsItem.Subscription.Status.ACTIVE -> details.externalSetupDetails?.active
            AddonsDetails.AddonsItem.Subscription.Status.INCOMPLETE -> details.externalSetupDetails?.incomplete
            else -> details.externalSetupDetails?.available
        }

        // With setup details, setup and later are shown and close is hidden; without them, only
        // close is shown.
        if (externalSetupDetailsPerSub != null) {
            ViewUtils2.setText(this, getString(R.string.s10_22_5_VAS_Subscription_Label_InfoSetup, details.name), binding.setupInfoLabel)
            binding.setupInfoLayout.visibility = View.VISIBLE
            binding.setupButton.visibility = View.VISIBLE
            binding.setupLaterButton.visibility = View.VISIBLE
            binding.closeButton.visibility = View.GONE
        } else {
            binding.setupInfoLayout.visibility = View.GONE
            binding.setupButton.visibility = View.GONE
            binding.setupLaterButton.visibility = View.GONE
            binding.closeButton.visibility = View.VISIBLE
        }

        binding.closeButton.setOnClickListener { it: View ->
            onCloseClick(it)
        }
        binding.setupLaterButton.setOnClickListener { it: View ->
            onLaterClick(it)
        }
        // The chosen setup details are captured here so the click can decide between browser and
        // in-app viewer.
        binding.setupButton.setOnClickListener { it: View ->
            onSetupClick(externalSetupDetailsPerSub, it)
        }
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onLaterClick(v: View) {
        finish()
    }

    /**
     * The screen is finished whatever happens next, even when no URL is available to open.
     */
    private fun onSetupClick(externalSetupDetailsPerSub: VASDetails.ExternalSetupDetails.SetupDetails?, v: View) {
        finish()
        val currentSubscription = subscription
        if (currentSubscription != null) {
            // redirectURL wins over manageURL, and if both are null or empty nothing is opened.
            val urlString = currentSubscription.redirectURL ?: currentSubscription.manageURL
            if (!urlString.isNullOrEmpty()) {
                // Only an exact true opens the browser; null or false opens VASWebViewerActivity
                // with the URL under EXTRA_URL.
                if (externalSetupDetailsPerSub?.openInBrowser == true) {
                    DeepLinkNavigator.openUrl(this, urlString)
                } else {
                    val intent = Intent(this, VASWebViewerActivity::class.java).apply {
                        putExtra(EXTRA_URL, urlString)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    override fun readExtras() {
        super.readExtras()

        // Both values are read as parcelables, and a missing key leaves the field null.
        vasDetails = intent.extras?.getParcelable("EXTRA_VAS_DETAILS")
        subscription = intent.extras?.getParcelable("EXTRA_ADDON_SUBSCRIPTION")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VASSubscriptionConfirmationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(true)
            title = ""
        }
        populateViews()
    }

    /**
     * The setup screen name is returned when setup details exist for the current status, matching
     * the buttons populateViews shows.
     */
    override fun getScreenName(): String {
        val currentSubscription = subscription
        val activeExternalDetails = vasDetails?.externalSetupDetails
        
        val status = currentSubscription?.status
        val externalSetupDetailsPerSub = when(status) {
            AddonsDetails.AddonsItem.Subscription.Status.ACTIVE -> activeExternalDetails?.active
            AddonsDetails.AddonsItem.Subscription.Status.INCOMPLETE -> activeExternalDetails?.incomplete
            else -> activeExternalDetails?.available
        }
        return if (externalSetupDetailsPerSub != null) "VAS_subscription_setup" else "VAS_subscription"
    }

    override fun getLayoutResId(): Int = R.layout.activity_vas_subscription_confirmation

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"
    }
}
