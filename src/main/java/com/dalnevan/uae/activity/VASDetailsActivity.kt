/*
 * Shows one value-added service with its logo, supported platforms, useful info, price and
 * subscription state, and offers the action that fits that state: paying, subscribing for free,
 * reactivating, unsubscribing or opening external setup. The service and subscription arrive as
 * Parcelable extras, and bindDetails renders them once in onCreate. Each button leads into
 * startPayment, subscribe, unsubscribe or onSetupCtaClicked. Purchases may first pass an OTP step,
 * then run through a PaymentProcessor, and performPostTransactionAction reloads the add-on list
 * before showing the subscribed confirmation. Unsubscribing calls the add-ons API directly and
 * ends on its own confirmation screen, and both confirmation paths finish this activity before
 * starting the next screen.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.VASDetailsActivityBinding
import com.dalnevan.uae.databinding.VASUsefulInfoItemBinding
import com.dalnevan.uae.fragment.VASSetupInstructionsDialogFragment
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.LegalStuffDetails
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.VASDetails
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.ServiceType
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.FormatUtils as DateFormatter
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.DimensionUtils as ViewUtils
import com.dalnevan.uae.util.ViewUtils2
import com.dalnevan.uae.view.GreenSwitch
import app.extensions.clickDebounced
import extensions.ViewVisibility.hide
import extensions.ViewVisibility.show
import app.payment.PaymentMethodType
import checkout.PaymentHandler as PaymentProcessor
import googlepay.PlanActionHandler
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Registered as the callback of each PaymentProcessor built in performPurchase, so the overridden
 * transaction hooks below receive that processor's events.
 */
class VASDetailsActivity : InjectableActivity(), PaymentProcessor.PaymentCallback {

    companion object

    private lateinit var binding: VASDetailsActivityBinding

    /**
     * Must be initialized by the time onCreate calls launchCheckout on it, or the lateinit access
     * throws UninitializedPropertyAccessException; it is also handed to each PaymentProcessor as
     * its 3DS handler.
     */
    lateinit var googlePayManager: PlanActionHandler

    /**
     * The payment method picked in the payment view; subscribe() resets it to null so
     * performPurchase falls back to PREFERRED. It outlives the OTP round trip, which reads it
     * again when the result arrives.
     */
    private var selectedPaymentMethod: PaymentMethodType? = null

    /**
     * Read from intent extras; everything in bindDetails is skipped when it is null. Its iD
     * identifies the service in the OTP, payment, unsubscribe and reload calls.
     */
    var vasDetails: VASDetails? = null
    /**
     * Its status chooses which buttons bindDetails shows and which setup config is used. It is
     * replaced by the refreshed server copy after a purchase, and handleOrderDetails may update
     * its renewalDate.
     */
    var subscription: AddonsDetails.AddonsItem.Subscription? = null

    /**
     * Set from the OTP screen's result and passed to every PaymentProcessor; when 2FA is off it
     * keeps its initial value.
     */
    private var verificationHash = ""

    /**
     * Handles the unsubscribe response; both handlers return early once the activity is finishing
     * or destroyed, so no dialog or screen is opened from a dead activity.
     */
    private var unsubscribeCallback: VirginCallback<Void?> = object : VirginCallback<Void?>() {
        override fun onError(
            call: Call<Void?>,
            errorBody: ResponseBody?,
            virginError: VirginError
        ) {
            if (isFinishing || isDestroyed) return
            DialogFactory.errorDialogFor(this@VASDetailsActivity, virginError)
        }

        override fun onSuccess(
            call: Call<Void?>,
            body: Void?,
            response: Response<*>
        ) {
            if (isFinishing || isDestroyed) return
            // finish only schedules this activity to close, so the confirmation can still be
            // started from it, and back navigation from the confirmation skips this screen.
            finish()
            showUnsubscribedConfirmation()
        }
    }

    /**
     * Receives the reloaded add-on list after a successful payment, with the same finishing or
     * destroyed guard as the unsubscribe callback.
     */
    private val addonsDetailsCallback: VirginCallback<AddonsDetails> =
        object : VirginCallback<AddonsDetails>() {
            override fun onError(
                call: Call<AddonsDetails>,
                errorBody: ResponseBody?,
                virginError: VirginError
            ) {
                if (isFinishing || isDestroyed) return
                DialogFactory.errorDialogFor(this@VASDetailsActivity, virginError)
            }

            override fun onSuccess(
                call: Call<AddonsDetails>,
                body: AddonsDetails?,
                response: Response<*>
            ) {
                if (isFinishing || isDestroyed) return

                // Update subscription details from the updated server response.
                body?.apply {
                    // Finds the add-on whose iD matches this service and takes its first
                    // subscription; with a null body, no match or no subscriptions, the
                    // subscription from the intent is kept. For example, with vasDetails.iD 7, the
                    // list item with iD 7 supplies the subscription passed to the confirmation
                    // screen.
                    vasDetails?.let { vas ->
                        (firstOrNull { it.iD == vas.iD })
                            ?.subscriptions
                            ?.firstOrNull()
                            ?.let { updated -> subscription = updated }
                    }
                }

                // Finishing before starting the confirmation means back navigation skips this
                // detail screen.
                finish()
                showSubscribedConfirmation()
            }
        }

    /**
     * Fills vasDetails and subscription from the same extra keys this activity later puts on its
     * confirmation intents; each is null when its extra is missing.
     */
    override fun readIntentExtras() {
        super.readIntentExtras()
        vasDetails = intent.extras?.getParcelable("EXTRA_VAS_DETAILS")
        subscription = intent.extras?.getParcelable(
            "EXTRA_ADDON_SUBSCRIPTION"
        )
    }

    /**
     * Copies the renewal date from a completed order onto the subscription and keeps the old date
     * when the order carries none; nothing happens when there is no subscription.
     */
    override fun handleOrderDetails(orderDetails: PayForServices?) {
        subscription?.apply {
            orderDetails?.addOn?.renewalDate?.let { renewalDate = it }
        }
    }

    override fun getAnalyticsScreenName(): String = "VAS_detail"

    override fun getLayoutResId(): Int = R.layout.activity_vas_details

    override fun getHelpUrl(): String = vasDetails?.faqSlug.orEmpty()

    override fun showChatAction(): Boolean = true

    /**
     * Launches card verification with request code 40000; its result comes back through
     * onActivityResult, which forwards it to the current paymentProcessor.
     */
    override fun startCardVerificationActivity() {
        startActivityForResult(
            Intent(this, CardVerificationActivity::class.java),
            40000
        )
    }

    /**
     * Uses the method type currently chosen in the payment view rather than selectedPaymentMethod,
     * and passes the token and remember-card flag straight through to performPurchase.
     */
    override fun performTransaction(token: String?, rememberCard: Boolean) {
        performPurchase(token, rememberCard, binding.paymentView.getCustomerPaymentMethod().type)
    }

    /**
     * After a successful transaction, the add-on list is reloaded so the confirmation screen shows
     * the server's updated subscription.
     */
    override fun performPostTransactionAction() {
        loadAddonDetails()
    }

    override fun onFailure(t: VirginError) {
    }

    /**
     * Every result, including the card verification code 40000, is forwarded to the latest
     * processor; nothing is forwarded before the first purchase creates one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        paymentProcessor?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Holds the processor most recently built by performPurchase; each new purchase replaces it.
     */
    private var paymentProcessor: PaymentProcessor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the layout is inflated, so googlePayManager has to be ready at this point.
        googlePayManager.launchCheckout(this)

        binding = VASDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            // Title display stays enabled but is set to an empty string, so the bar shows no title
            // text while keeping the up arrow.
            title = ""
        }

        bindDetails()
    }

    /**
     * Renders vasDetails and subscription into the views; only the price part re-renders later,
     * through the VAT toggle. When vasDetails is null, it does nothing and the layout keeps its
     * default visibilities.
     */
    private fun bindDetails() {
        vasDetails?.apply {
            // Setup gradient background
            val background = GradientDrawable().apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                // parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
                // for unknown colors; the gradient fades from that color to transparent along the
                // drawable's default top-to-bottom orientation.
                colors = intArrayOf(Color.parseColor(mainBackgroundColor), Color.TRANSPARENT)
            }
            binding.gradientBackgroundView.background = background

            // Display VAS logo, title and description
            binding.apply {
                Picasso.get().load(image).into(vasLogoImage)
                vasNameLabel.text = name
                vasDescriptionLabel.text = mainDescription
            }

            // Show supported platforms
            supportedPlatforms?.apply {
                binding.apply {
                    platformsTitleLabel.text = title
                    supportedPlatformsContainer.visibility = View.VISIBLE
                    // Clearing first keeps the icons from being added twice if the details are
                    // bound again.
                    supportedPlatformsIconsContainer.removeAllViews()
                    platforms.forEach { platform ->
                        val platformImageView = ImageView(this@VASDetailsActivity)
                        // Each platform icon is a 24dp square with an 8dp start margin, and
                        // Picasso loads its image asynchronously.
                        val imageViewLayoutParams = LinearLayout.LayoutParams(
                            ViewUtils.dpToPx(24),
                            ViewUtils.dpToPx(24)
                        ).apply { marginStart = ViewUtils.dpToPx(8) }
                        platformImageView.layoutParams = imageViewLayoutParams
                        Picasso.get().load(platform.icon).into(platformImageView)
                        supportedPlatformsIconsContainer.addView(platformImageView)
                    }
                }
            } ?: let {
                // Runs only when supportedPlatforms is null, because apply returns its non-null
                // receiver; the separator is hidden together with the container.
                binding.apply {
                    supportedPlatformsContainer.visibility = View.GONE
                    platformsSeparator.visibility = View.GONE
                }
            }

            // Useful info
            usefulInfo?.apply {
                // The section shows only for a non-empty item list; a null usefulInfo, null items
                // or an empty list all hide the whole layout.
                items?.takeIf { it.isNotEmpty() }?.let {
                    binding.usefulInfoTitleLabel.text = title
                    binding.usefulInfoRecycler.layoutManager = LinearLayoutManager(this@VASDetailsActivity)
                    // The adapter adds one terms-and-conditions row after the items, and that row
                    // opens with legalStuff.
                    val adapter = UsefulInfoAdapter(legalStuff)
                    adapter.setItems(items!!)
                    binding.usefulInfoRecycler.adapter = adapter
                    binding.usefulInfoLayout.visibility = View.VISIBLE
                } ?: let {
                    binding.usefulInfoLayout.visibility = View.GONE
                }
            } ?: let {
                binding.usefulInfoLayout.visibility = View.GONE
            }

            // Price display
            updatePriceDisplay()

            // VAT toggle
            binding.vatToggle.setOnCheckChangeListener(object : GreenSwitch.OnCheckChangeListener {
                // Each toggle flip re-renders the price, switching between the with-VAT and
                // without-VAT figures.
                override fun onCheckChanged(isChecked: Boolean) {
                    updatePriceDisplay()
                }
            })

            // CTA
            val validStatuses = listOf(
                AddonsDetails.AddonsItem.Subscription.Status.ACTIVE,
                AddonsDetails.AddonsItem.Subscription.Status.INCOMPLETE
            )
            // The renewal line appears only for ACTIVE or INCOMPLETE; a null subscription gives a
            // null status and hides it.
            if (subscription?.status in validStatuses) {
                binding.apply {
                    // Auto-renewing subscriptions get the renewal wording and others get the
                    // valid-until wording; both take the service name and the renewal date in
                    // dotted form.
                    val infoStringRes =
                        if (subscription?.isAutoRenewable == true)
                            R.string.s10_22_1_VAS_Detail_Label_InfoRenewal
                        else
                            R.string.s10_22_1_VAS_Detail_Label_InfoValidUntil
                    renewalInfoLabel.text =
                        getString(
                            infoStringRes,
                            name,
                            DateFormatter.formatDateDotted(subscription?.renewalDate)
                        )
                    renewalInfoLayout.visibility = View.VISIBLE
                }
            } else {
                binding.renewalInfoLayout.visibility = View.GONE
            }
            // Picks the buttons for the subscription status; a null subscription or any unlisted
            // status falls to else and hides both buttons.
            when (subscription?.status) {
                // For a service not yet subscribed, an external setup config wins first, then
                // shouldHideActivationCTAs, and then the price decides between the payment view
                // and a free subscribe button.
                AddonsDetails.AddonsItem.Subscription.Status.AVAILABLE -> {
                    val setupConfig = externalSetupDetails?.available
                    if (setupConfig != null) {
                        binding.primaryButton.setText(setupConfig.ctaTitle)
                        clickDebounced(binding.primaryButton) { onSetupCtaClicked() }
                        binding.apply {
                            show(primaryButton)
                            hide(secondaryButton)
                        }
                    } else if (shouldHideActivationCTAs) {
                        binding.apply {
                            hide(primaryButton)
                            hide(secondaryButton)
                        }
                    } else {
                        // A missing price falls back to a Float zero
                        val priceAmount: Number = subscription?.priceDetails?.price?.totalPrice ?: 0f
                        // For example, totalPrice 15f shows the payment view, where choosing a
                        // method calls startPayment, while 0f gives the Subscribe button that
                        // calls subscribe().
                        if (priceAmount != 0f) {
                            binding.paymentView.setPrice(subscription?.priceDetails?.price)
                            binding.paymentView.setVirginPaymentViewClickListener { paymentMethod ->
                                startPayment(paymentMethod.type)
                            }
                            binding.apply {
                                show(paymentView)
                                hide(primaryButton)
                            }
                        } else {
                            binding.primaryButton.setText(R.string.s10_22_1_VAS_Detail_Button_Subscribe)
                            clickDebounced(binding.primaryButton) { subscribe() }
                            binding.apply {
                                hide(paymentView)
                            }
                        }
                        binding.apply {
                            hide(secondaryButton)
                        }
                    }
                }
                // FAILED and ACTIVE share the active config. With a config, the primary button
                // opens setup, and unsubscribe goes on the secondary button when the subscription
                // is auto-renewable. Without a config, the primary button becomes unsubscribe for
                // auto-renewable subscriptions and is hidden otherwise.
                AddonsDetails.AddonsItem.Subscription.Status.FAILED,
                AddonsDetails.AddonsItem.Subscription.Status.ACTIVE -> {
                    val setupConfig = externalSetupDetails?.active
                    if (setupConfig != null) {
                        if (subscription?.isAutoRenewable == true) {
                            binding.secondaryButton.setText(R.string.s10_22_1_VAS_Detail_Button_Unsubscribe)
                            binding.secondaryButton.setOnClickListener { unsubscribe() }
                            binding.secondaryButton.setVisibility(View.VISIBLE)
                        } else {
                            binding.secondaryButton.setVisibility(View.GONE)
                        }
                        binding.primaryButton.setText(setupConfig.ctaTitle)
                        binding.primaryButton.setOnClickListener { onSetupCtaClicked() }
                        binding.primaryButton.setVisibility(View.VISIBLE)
                    } else {
                        if (subscription?.isAutoRenewable == true) {
                            binding.primaryButton.setText(R.string.s10_22_1_VAS_Detail_Button_Unsubscribe)
                            binding.primaryButton.setOnClickListener { unsubscribe() }
                            binding.primaryButton.setVisibility(View.VISIBLE)
                        } else {
                            binding.primaryButton.setVisibility(View.GONE)
                        }
                        binding.secondaryButton.setVisibility(View.GONE)
                    }
                }
                // Same button layout as ACTIVE, driven by the incomplete config instead.
                AddonsDetails.AddonsItem.Subscription.Status.INCOMPLETE -> {
                    val setupConfig = externalSetupDetails?.incomplete
                    if (setupConfig != null) {
                        if (subscription?.isAutoRenewable == true) {
                            binding.secondaryButton.setText(R.string.s10_22_1_VAS_Detail_Button_Unsubscribe)
                            binding.secondaryButton.setOnClickListener { unsubscribe() }
                            binding.secondaryButton.setVisibility(View.VISIBLE)
                        } else {
                            binding.secondaryButton.setVisibility(View.GONE)
                        }
                        binding.primaryButton.setText(setupConfig.ctaTitle)
                        binding.primaryButton.setOnClickListener { onSetupCtaClicked() }
                        binding.primaryButton.setVisibility(View.VISIBLE)
                    } else {
                        if (subscription?.isAutoRenewable == true) {
                            binding.primaryButton.setText(R.string.s10_22_1_VAS_Detail_Button_Unsubscribe)
                            binding.primaryButton.setOnClickListener { unsubscribe() }
                            binding.primaryButton.setVisibility(View.VISIBLE)
                        } else {
                            binding.primaryButton.setVisibility(View.GONE)
                        }
                        binding.secondaryButton.setVisibility(View.GONE)
                    }
                }
                // A subscription scheduled to end can be reactivated; subscribe() takes the same
                // verification and payment path as a new subscription, using PREFERRED as the
                // method.
                AddonsDetails.AddonsItem.Subscription.Status.SCHEDULE_TO_TERMINATE -> {
                    binding.apply {
                        primaryButton.setText(R.string.s10_22_1_VAS_Detail_Button_Reactivate)
                        primaryButton.setOnClickListener { subscribe() }
                        primaryButton.setVisibility(View.VISIBLE)
                    }
                    binding.apply {
                        paymentView.setVisibility(View.GONE)
                        secondaryButton.setVisibility(View.GONE)
                    }
                }
                else -> {
                    binding.apply {
                        primaryButton.setVisibility(View.GONE)
                        secondaryButton.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * Resolves the setup config for the current status, logs the tap with its CTA title, then
     * either shows the instructions dialog or opens the subscription's URL. Nothing happens when
     * there is no external setup or no config for the status.
     */
    private fun onSetupCtaClicked() {
        vasDetails?.externalSetupDetails?.let { setupDetails ->
            val setupConfig =
                when (subscription?.status) {
                    // FAILED shares the active config, as in bindDetails; INCOMPLETE picks its own
                    // config, and every other status resolves to available.
                    AddonsDetails.AddonsItem.Subscription.Status.FAILED,
                    AddonsDetails.AddonsItem.Subscription.Status.ACTIVE -> setupDetails.active
                    AddonsDetails.AddonsItem.Subscription.Status.INCOMPLETE -> setupDetails.incomplete
                    else -> setupDetails.available
                }
            setupConfig?.let { config ->
                AnalyticsTracker.logEvent2(
                    "VAS_Detail_CTA_tapped",
                    AnalyticsParam(
                        "item_text",
                        config.ctaTitle
                    )
                )

                // Instructions take priority: a non-empty list opens the dialog even when a URL
                // exists.
                val setupInstructionsAvailable =
                    config.setupInstructions?.instructions?.isNotEmpty() == true
                if (setupInstructionsAvailable) {
                    showSetupInstructions(setupDetails)
                } else {
                    // redirectURL is preferred, and manageURL is used only when redirectURL is
                    // null; a null or empty result opens nothing.
                    val url: String? = subscription?.redirectURL ?: subscription?.manageURL
                    if (!url.isNullOrEmpty()) {
                        // openInBrowser chooses an external open over the in-app
                        // VASWebViewerActivity, which receives the URL under EXTRA_URL.
                        if (config.openInBrowser) {
                            DeepLinkNavigator.openUrl(this, url)
                        } else {
                            val intent = Intent(this, VASWebViewerActivity::class.java)
                            intent.putExtra("EXTRA_URL", url)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves the config with the same status mapping as onSetupCtaClicked and passes it, with
     * the redirect-or-manage URL, to the instructions dialog. Unlike onSetupCtaClicked, it passes
     * the URL even when it is null.
     */
    private fun showSetupInstructions(setupDetails: VASDetails.ExternalSetupDetails) {
        val setupConfig =
            when (subscription?.status) {
                AddonsDetails.AddonsItem.Subscription.Status.FAILED,
                AddonsDetails.AddonsItem.Subscription.Status.ACTIVE -> setupDetails.active
                AddonsDetails.AddonsItem.Subscription.Status.INCOMPLETE -> setupDetails.incomplete
                else -> setupDetails.available
            }
        setupConfig?.let { config ->
            var url: String? = subscription?.redirectURL
            if (url == null) {
                url = subscription?.manageURL
            }
            VASSetupInstructionsDialogFragment.newInstance(config, url).show(
                supportFragmentManager,
                VASSetupInstructionsDialogFragment.TAG
            )
        }
    }

    /**
     * Shows a loading dialog through the callback, then fetches the default add-on list
     * asynchronously; addonsDetailsCallback handles the response.
     */
    private fun loadAddonDetails() {
        addonsDetailsCallback.showDialogWithTitle(
            this,
            R.string._loading,
            R.string._please_wait
        )
        ApiClient2.createAddonsApi(this)
            .getDefaultAddons()
            .enqueue(addonsDetailsCallback)
    }

    /**
     * Logs the subscription and opens the subscribed confirmation with the service and the
     * possibly refreshed subscription; addonsDetailsCallback calls it right after finish().
     */
    private fun showSubscribedConfirmation() {
        // Analytics
        val extraParams = mutableListOf<AnalyticsParam>()
        val item_id = AnalyticsParam("item_id", vasDetails?.name ?: "")
        extraParams.add(item_id)
        // let without a safe call wraps the formatted price even when it is null, so the value
        // parameter is always added.
        val price =
            subscription?.priceDetails?.price?.totalPriceFormatted.let { AnalyticsParam("value", it) }
        extraParams.add(price)
        val ctaTitle =
            getString(R.string.s10_22_1_VAS_Detail_Button_Subscribe).let {
                AnalyticsParam("item_text", it)
            }
        extraParams.add(ctaTitle)
        // Only ACTIVE and INCOMPLETE map to their own configs here, so FAILED, like every other
        // status, resolves to the available config. The event name records whether any config was
        // found.
        val setupConfig =
            when (subscription?.status) {
                AddonsDetails.AddonsItem.Subscription.Status.ACTIVE -> vasDetails?.externalSetupDetails?.active
                AddonsDetails.AddonsItem.Subscription.Status.INCOMPLETE -> vasDetails?.externalSetupDetails?.incomplete
                else -> vasDetails?.externalSetupDetails?.available
            }
        if (setupConfig != null) {
            AnalyticsTracker.logEvent2(
                "VAS_Subscribed_setup",
                *extraParams.toTypedArray()
            )
        } else {
            AnalyticsTracker.logEvent2(
                "VAS_Subscribed",
                *extraParams.toTypedArray()
            )
        }

        val intent = Intent(this, VASSubscriptionConfirmationActivity::class.java)
        intent.putExtra("EXTRA_VAS_DETAILS", vasDetails)
        intent.putExtra(
            "EXTRA_ADDON_SUBSCRIPTION",
            subscription
        )
        startActivity(intent)
    }

    /**
     * Registered as a property initializer, which meets the AndroidX rule that launchers be
     * registered before the activity starts. Only result code 36231 with data continues: the
     * returned hash is stored so performPurchase sends it, and the purchase uses the method
     * remembered in selectedPaymentMethod.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == 36231 && it.data != null) {
            val token = it.data?.getStringExtra("VERIFICATION_HASH_RESULT") ?: ""
            verificationHash = token
            performPurchase(
                token = null,
                rememberCard = false,
                selectedPaymentMethod
            )
        }
    }

    /**
     * Logs the pay tap and remembers the chosen method so it survives a possible OTP round trip
     * before proceeding.
     */
    private fun startPayment(paymentMethod: PaymentMethodType) {
        AnalyticsTracker.logEvent2(
            "VAS_Detail_CTA_tapped",
            AnalyticsParam(
                "item_text",
                "PAY"
            )
        )

        selectedPaymentMethod = paymentMethod

        startVerificationOrPay()
    }

    /**
     * With 2FA enabled in the business config, an OTP screen for MFA_PAYMENT on this VAS must
     * succeed first, and the purchase resumes in activityResultLauncher; otherwise it runs at
     * once. vasDetails?.iD.toString() yields "null" when vasDetails is absent.
     */
    private fun startVerificationOrPay() {
        if (BusinessConfigManager.getInstance().getConfig().isEnable2fa()) {
            val intent = OtpAuthenticationActivity.createIntent(
                this,
                OtpPurpose.MFA_PAYMENT,
                ServiceType.VAS.value,
                vasDetails?.iD.toString()
            )
            activityResultLauncher.launch(intent)
        } else {
            performPurchase(token = null, rememberCard = false, selectedPaymentMethod)
        }
    }

    /**
     * The free and reactivate path: clearing the method makes performPurchase use PREFERRED.
     */
    private fun subscribe() {
        AnalyticsTracker.logEvent2(
            "VAS_Detail_CTA_tapped",
            AnalyticsParam(
                "item_text",
                getString(R.string.s10_22_1_VAS_Detail_Button_Subscribe)
            )
        )

        selectedPaymentMethod = null

        startVerificationOrPay()
    }

    /**
     * Builds and starts a PaymentProcessor for the VAS channel with this service and subscription,
     * keeping it in paymentProcessor for onActivityResult. Missing values fall back: a null method
     * becomes PREFERRED, a missing subscription iD becomes -1 and a missing price becomes 0.0. For
     * example, totalPrice 15.5f is sent as 15.5.
     */
    private fun performPurchase(
        token: String?,
        rememberCard: Boolean,
        paymentMethod: PaymentMethodType?
    ) {
        paymentProcessor =
            PaymentProcessor.Builder(this)
                .setChannel(ProductType.VAS)
                .setPaymentMethod(paymentMethod ?: PaymentMethodType.PREFERRED)
                .setSaveCard(rememberCard)
                .setBillingAddress(token)
                .setPlanIds(vasDetails?.iD.toString())
                .setInstallments(subscription?.iD ?: -1)
                .setCallback(this)
                .setAmount(subscription?.priceDetails?.price?.totalPrice?.toDouble() ?: 0.0)
                .setThreeDsHandler(googlePayManager)
                .setVerificationHash(verificationHash)
                .setVerificationType(OtpPurpose.MFA_PAYMENT)
                .build()
                .start()
    }

    /**
     * Logs the tap with the unsubscribe label, then sends the request.
     */
    private fun unsubscribe() {
        AnalyticsTracker.logEvent2(
            "VAS_Detail_CTA_tapped",
            AnalyticsParam(
                "item_text",
                getString(R.string.s10_22_1_VAS_Detail_Button_Unsubscribe)
            )
        )

        requestUnsubscribe()
    }

    /**
     * Needs both vasDetails and subscription, because the !! operators throw NullPointerException
     * when either ID is missing. The number comes from NumberStore's mobileNumber2, and the
     * callback shows a wait dialog and handles the response.
     */
    private fun requestUnsubscribe() {
        val msisdn = NumberStore.getSimDetails().mobileNumber2.number
        unsubscribeCallback.showDialogWithTitle(
            this,
            R.string._please_wait,
            R.string._loading
        )
        ApiClient2.createAddonsApi(this)
            .unsubscribeAddon(msisdn, vasDetails?.iD!!, subscription?.iD!!)
            .enqueue(unsubscribeCallback)
    }

    /**
     * Logs VAS_Unsubscribed with the same three parameters as the subscribe path, then opens the
     * unsubscription confirmation with both extras; unsubscribeCallback calls it right after
     * finish().
     */
    private fun showUnsubscribedConfirmation() {
        // Analytics
        val extraParams = mutableListOf<AnalyticsParam>()
        val item_id = AnalyticsParam("item_id", vasDetails?.name ?: "")
        extraParams.add(item_id)
        val price =
            subscription?.priceDetails?.price?.totalPriceFormatted.let { AnalyticsParam("value", it) }
        extraParams.add(price)
        val ctaTitle =
            getString(R.string.s10_22_1_VAS_Detail_Button_Unsubscribe).let {
                AnalyticsParam("item_text", it)
            }
        extraParams.add(ctaTitle)
        AnalyticsTracker.logEvent2(
            "VAS_Unsubscribed",
            *extraParams.toTypedArray()
        )

        val intent = Intent(this, VASUnsubscriptionConfirmationActivity::class.java)
        intent.putExtra("EXTRA_VAS_DETAILS", vasDetails)
        intent.putExtra(
            "EXTRA_ADDON_SUBSCRIPTION",
            subscription
        )
        startActivity(intent)
    }

    /**
     * Renders the price from subscription and the VAT toggle, and runs from bindDetails and on
     * each toggle change. The zero branch shows the Free label plus the original price where one
     * applies; the other branch shows the current price in AED with the monthly suffix.
     */
    private fun updatePriceDisplay() {
        // A missing price falls back to an Int zero, which never equals 0f
        val priceAmount: Number = subscription?.priceDetails?.price?.totalPrice ?: 0
        // totalPrice 0f enters this branch, and any non-zero price goes to the paid branch.
        if (priceAmount == 0.0f) {
            binding.vatToggleLayout.setVisibility(View.GONE)
            binding.priceLabel.setValue(getString(R.string.s10_21_VAS_Overview_Label_Free))
            binding.priceLabel.primaryUnit = ""
            binding.priceLabel.suffix = ""
            val priceDetails = subscription?.priceDetails?.originalPrice
            // Uses the with-VAT figure when the toggle is checked and the without-VAT figure
            // otherwise.
            val priceString =
                if (binding.vatToggle.isChecked) priceDetails?.totalPriceFormatted
                else priceDetails?.originalPriceWithoutVATFormatted
            // Joins the currency label, a space, the price and the monthly suffix with no further
            // space; for example, price string "20.00" sits between the currency label and the
            // suffix.
            val originalPrice: String = String.format(
                "%s %s%s",
                getString(R.string.Generic_Currency_AED),
                priceString,
                getString(R.string.Generic_PriceSuffix_MonthlyShort)
            )
            binding.originalPriceLabel.text = originalPrice
            // Hidden when the original price is itself 0.0f, so a service that was always free
            // shows only Free.
            binding.originalPriceLabel.visibility =
                if (priceDetails?.totalPrice == 0.0f) View.GONE else View.VISIBLE
        } else {
            // Paid services show the toggle, and the unit and suffix are set here because the free
            // branch clears them.
            binding.vatToggleLayout.visibility = View.VISIBLE
            binding.priceLabel.primaryUnit = getString(R.string.Generic_Currency_AED)
            val priceString =
                if (binding.vatToggle.isChecked) subscription?.priceDetails?.price?.totalPriceFormatted
                else subscription?.priceDetails?.price?.originalPriceWithoutVATFormatted
            binding.priceLabel.setValue(priceString)
            binding.priceLabel.suffix = getString(R.string.Generic_PriceSuffix_MonthlyShort)
            binding.originalPriceLabel.visibility = View.GONE
        }
    }

    /**
     * Lists plain text rows followed by one fixed terms-and-conditions row, and forwards
     * legalStuff to TermsAndConditionsActivity from that row.
     */
    class UsefulInfoAdapter(val legalStuff: LegalStuffDetails?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = ArrayList<String>()

        /**
         * One more than the items, for the trailing terms row, so an empty list still yields that
         * single row.
         */
        override fun getItemCount(): Int = items.size + 1

        /**
         * Copies into the adapter's own list, so later changes to the caller's list do not affect
         * it, then redraws all rows.
         */
        fun setItems(items: List<String>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        /**
         * getOrNull returns null for the last position, which bind treats as the terms row; there
         * is a single view type, so the cast always matches.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as UsefulInfoViewHolder).bind(position, items.getOrNull(position))
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = VASUsefulInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return UsefulInfoViewHolder(binding)
        }

        /**
         * Declared inner so bind can compare its position with the adapter's items.size.
         */
        inner class UsefulInfoViewHolder(private val binding: VASUsefulInfoItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(position: Int, text: String?) {
                // The extra last row links to the terms and conditions
                if (position == items.size) {
                    ViewUtils2.setText(
                        binding.root.context,
                        binding.root.context.getString(R.string.s10_22_1_VAS_Detail_Label_TAC),
                        binding.infoText
                    )
                    // Starts the activity from the row's context and attaches legalStuff only when
                    // it is non-null.
                    binding.infoText.setOnClickListener { _ ->
                        val intent = Intent(
                            binding.root.context,
                            TermsAndConditionsActivity::class.java
                        )
                        legalStuff?.let {
                            intent.putExtra("EXTRA_LEGAL_STUFF", it)
                        }
                        binding.root.context.startActivity(intent)
                    }
                } else {
                    binding.infoText.text = text
                    // Holders are recycled, so a text row resets its listener to a no-op to drop
                    // any terms click left from an earlier binding.
                    binding.infoText.setOnClickListener {}
                }
            }
        }
    }
}
