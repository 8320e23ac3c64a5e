/*
 * Builds the pre-login welcome screen from the consideration-screen content held in
 * ConsiderationScreenStore, and sends the user on to login, signup or dealer-code entry. initData
 * reads the stored details and calls one setup method per section (USPs, offer pager, app
 * features, info-card pager), passing true when that section's data is absent so the method hides
 * its views instead of filling them. The USP and feature lists are built in code as
 * title/description pairs, where each hidden description's view id is its list index so a tap on
 * the title can find and toggle it. The login and signup buttons first make sure there is a
 * device-id session: an email session is logged out and replaced, and a missing session is
 * created, before the same handler runs again and continues. The two nested PagerAdapters read the
 * store themselves to supply pages for the offer and card pagers.
 */
package com.dalnevan.uae.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter

import invitation.ActionCallback

import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityWelcomeConsiderationBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.ConsiderationScreenDetails
import com.dalnevan.uae.model.ConsiderationScreenDetails.ConsiderationCardBase as CardItem
import com.dalnevan.uae.model.ConsiderationScreenDetails.ConsiderationScreen
import com.dalnevan.uae.model.ConsiderationScreenDetails.ConsiderationScreen.AwardsCard
import com.dalnevan.uae.model.ConsiderationScreenDetails.ConsiderationScreen.CarbonNeutralCard
import com.dalnevan.uae.model.ConsiderationScreenDetails.ConsiderationScreen.NewAppFeaturesCard
import com.dalnevan.uae.model.ConsiderationScreenDetails.ConsiderationScreen.OfferCard
import com.dalnevan.uae.model.ConsiderationScreenDetails.ConsiderationScreen.SupportCard
import com.dalnevan.uae.model.ConsiderationScreenDetails.ConsiderationScreen.TestimonialCard
import com.dalnevan.uae.model.ConsiderationScreenDetails.ConsiderationScreen.UspsCard
import com.dalnevan.uae.model.LoginResponse
import com.dalnevan.uae.model.enums.SurveyType
import com.dalnevan.uae.ui.chat.showSurvey
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.ConfigStrings as ApiEnvironment
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.FlowManager as FeatureFlagManager
import com.dalnevan.uae.util.ImageLoader
import com.dalnevan.uae.util.InputValidator
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.Prefs
import com.dalnevan.uae.util.ConsiderationScreenStore
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserSession
import com.dalnevan.uae.view.AwardsCardView
import com.dalnevan.uae.view.CarbonNeutralView as CarbonNeutralCardView
import com.dalnevan.uae.view.OfferCardView
import com.dalnevan.uae.view.ConsiderationSupportView as SupportCardView
import com.dalnevan.uae.view.TestimonialView as TestimonialCardView

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

import ui.base.activity.ViewBindingActivity

import app.extensions.clickDebounced
import app.extensions.longClick
import extensions.ViewVisibility

/**
 * Welcome screen activity; views come from ActivityWelcomeConsiderationBinding through
 * ViewBindingActivity, and the framework hooks initViews and initData wire clicks and load
 * content.
 */
class ConsiderationWelcomeActivity : ViewBindingActivity<ActivityWelcomeConsiderationBinding>() {
    /**
     * Snapshot of the stored details taken in initData and used only to decide which sections have
     * data; the setup methods and adapters read the store again themselves.
     */
    private var screenDetails: ConsiderationScreenDetails? = null

    /**
     * Shared callback for dealer-code submission; it is wrapped with a progress dialog each time
     * onDealerCodeSubmit enqueues a request.
     */
    private val dealerCodeCallback: VirginCallback<Void?> = object : VirginCallback<Void?>() {
        override fun onError(
            call: Call<Void?>?,
            errorBody: ResponseBody?,
            error: VirginError
        ) {
            // Callbacks can arrive after the activity is closing, so dialogs and view changes are
            // skipped in that case.
            if (!isFinishing() && !isDestroyed()) {
                DialogUtils.showErrorDialog(this@ConsiderationWelcomeActivity, error)
            }
        }

        override fun onSuccess(call: Call<Void?>?, result: Void?, response: Response<*>?) {
            if (!isFinishing() && !isDestroyed()) {
                // The code is read again from the field, trimmed of leading and trailing
                // characters at or below a space, and that value is what gets saved.
                val dealerCode: String =
                    binding.dealerCodeEntryLayout.editDealerCode.getText().toString().trim { it <= ' ' }
                UserSession.setDealerCodeLogin(true)
                VirginApp.getInstance().syncFirebaseUserProperties()

                // Marks the session as a dealer-code login and keeps the code under
                // "pref_dealer_code" before the entry form is hidden.
                Prefs.getDefaultPrefs().edit().putString("pref_dealer_code", dealerCode)
                    .apply()
                binding.dealerCodeEntryLayout.getRoot().setVisibility(GONE_VISIBILITY)
            }
        }
    }

    /**
     * Fills the "new app features" card; when loading is true only the loader view is hidden and
     * nothing is built.
     */
    private fun setupNewAppFeatures(loading: Boolean) {
        if (loading) {
            binding.newAppFeaturesLoader.setVisibility(GONE_VISIBILITY)
        } else {
            val considerationScreen: ConsiderationScreen? =
                ConsiderationScreenStore.getConsiderationScreenDetails().considerationScreen
            val newAppFeaturesCard = considerationScreen?.newAppFeaturesCard
            if (newAppFeaturesCard != null) {
                HtmlUtils.setHtml(this, newAppFeaturesCard.mainTitle, binding.appFeatureTitleLabel)
                HtmlUtils.setHtml(this, newAppFeaturesCard.subtitle, binding.appFeatureSubtitleLabel)
                ImageLoader.load(newAppFeaturesCard.icon, binding.appFeatureIcon)
            }
            // Each detail becomes one row: an icon beside a vertical column holding a bold title
            // and, if there is one, a hidden description.
            val details = newAppFeaturesCard?.details
            if (details != null) {
                for (item in details) {
                    val header = TextView(this)
                    val icon = ImageView(this)
                    val container = LinearLayout(this)
                    container.orientation = LinearLayout.HORIZONTAL
                    // Every row is pushed down 24dp from the previous one, so the list is spaced
                    // evenly.
                    container.setPadding(0, DimensionUtils.dp(24f, this).toInt(), 0, 0)
                    val content = LinearLayout(this)
                    content.orientation = LinearLayout.VERTICAL

                    header.typeface = ResourcesCompat.getFont(this, R.font.tajawal_bold)
                    header.setTextSize(15f)

                    // The header is inset 16dp from the icon and nudged 2dp down; font padding is
                    // turned off so the text lines up with the icon.
                    header.compoundDrawablePadding = (DimensionUtils.dp(16f, this).toInt())
                    header.includeFontPadding = false
                    header.setPadding(DimensionUtils.dp(16f, this).toInt(), DimensionUtils.dp(2f, this).toInt(), 0, 0)

                    HtmlUtils.setHtml(this, item.title, header)
                    ImageLoader.load(item.icon, icon)
                    // Only features with description text get a description view and a tap
                    // handler; the others show just icon and title.
                    if (item.description.isNotEmpty()) {
                        val description = TextView(this)

                        HtmlUtils.setHtml(this, item.description, description)
                        description.typeface = ResourcesCompat.getFont(this, R.font.tajawal_regular)
                        description.setTextSize(13f)
                        description.includeFontPadding = false
                        description.setPadding(DimensionUtils.dp(16f, this).toInt(), DimensionUtils.dp(8f, this).toInt(), 0, 0)

                        description.visibility = GONE_VISIBILITY
                        // The description's id is the item's index in details (0, 1, 2, ...),
                        // which onFeatureClicked uses to find it again; indexOf returns the first
                        // equal item.
                        description.id = details.indexOf(item)
                        content.addView(header)
                        content.addView(description)
                        container.addView(icon)
                        container.addView(content)
                        binding.featuresContainer.addView(container)
                        // Tapping the title toggles its own description; the title's text is
                        // passed along for analytics.
                        header.setOnClickListener {
                            this.onFeatureClicked(details, item, header)
                        }
                    } else {
                        content.addView(header)
                        container.addView(icon)
                        container.addView(content)
                        binding.featuresContainer.addView(container)
                    }
                }
            }
        }
    }

    // Shows or hides the description that belongs to the tapped feature title
    private fun onFeatureClicked(
        details: List<NewAppFeaturesCard.Data>,
        feature: NewAppFeaturesCard.Data,
        featureLabel: TextView
    ) {
        // findViewById searches only inside featuresContainer, so these index ids do not clash
        // with the same small ids used in the USP container.
        val description = binding.featuresContainer.findViewById<TextView>(details.indexOf(feature))
        if (description.visibility == View.VISIBLE) {
            description.visibility = GONE_VISIBILITY
        } else {
            description.visibility = View.VISIBLE
        }
        // Each tap is logged, whether it opens or closes, with the visible title text as the
        // button label.
        AnalyticsTracker.logEvent2(
            "Consideration_Offers_SeeMore_Clicked",
            AnalyticsParam("button_clicked", featureLabel.getText().toString())
        )
    }

    /**
     * Sets up the offer pager; with no offer cards the pager and its tabs are hidden instead.
     */
    private fun setupOfferPager(loading: Boolean) {

        if (loading) {
            binding.offersViewPager.setVisibility(GONE_VISIBILITY)
            binding.offersTabs.setVisibility(GONE_VISIBILITY)
        } else {
            val pageMargin = DimensionUtils.dp(0f, this).toInt()
            val padding = DimensionUtils.dp(24f, this).toInt()

            // With clipping off and 24dp side padding, the current page sits inset and the edges
            // of the neighbouring pages show in the padding; the 0dp margin leaves no extra gap
            // between pages.
            binding.offersViewPager.setClipToPadding(false)
            binding.offersViewPager.setPageMargin(pageMargin)
            binding.offersViewPager.setPadding(padding, 0, padding, 0)
            binding.offersViewPager.setAdapter(OfferPagerAdapter(this))

            // Tabs are linked to the pager after the adapter is set, so they can take their titles
            // from getPageTitle.
            binding.offersTabs.setUpWithViewPager(binding.offersViewPager)
        }
    }

    /**
     * Sets up the pager for the support, testimonial, awards and carbon-neutral cards, using the
     * same peek layout as the offer pager; when loading is true it is hidden.
     */
    private fun setupCardPager(loading: Boolean) {

        if (loading) {
            binding.othersViewPager.setVisibility(GONE_VISIBILITY)
            binding.othersTabs.setVisibility(GONE_VISIBILITY)
        } else {
            val pageMargin = DimensionUtils.dp(0f, this).toInt()
            val padding = DimensionUtils.dp(24f, this).toInt()

            binding.othersViewPager.setClipToPadding(false)
            binding.othersViewPager.setPageMargin(pageMargin)
            binding.othersViewPager.setPadding(padding, 0, padding, 0)
            binding.othersViewPager.setAdapter(CardPagerAdapter(this))

            binding.othersTabs.getPaddingStart()
            binding.othersTabs.setUpWithViewPager(binding.othersViewPager)
        }
    }

    /**
     * Fills the USP list; when loading is true the list is hidden and the loader shown.
     */
    private fun setupUsps(loading: Boolean) {
        if (loading) {
            binding.uspsContainer.setVisibility(GONE_VISIBILITY)
            binding.uspsLoader.setVisibility(View.VISIBLE)
        } else {
            val considerationScreen: ConsiderationScreen? =
                ConsiderationScreenStore.getConsiderationScreenDetails().considerationScreen
            val uspsCard = considerationScreen?.uspsCard
            if (uspsCard != null) {
                binding.uspsTitleLabel.setText(uspsCard.mainTitle)
                binding.uspsSubtitleLabel.setText(uspsCard.subtitle)
                ImageLoader.load(uspsCard.icon, binding.uspsIcon)
            }
            val usps = uspsCard?.usps
            if (usps != null) {
                for (item in usps) {
                    val header = TextView(this)
                    val description = TextView(this)

                    header.typeface = ResourcesCompat.getFont(this, R.font.tajawal_bold)
                    header.setTextSize(15f)
                    header.setText(item.title)

                    header.setPadding(0, DimensionUtils.dp(24f, this).toInt(), 0, 0)

                    // A green check drawable sits at the start of each USP title, 16dp from the
                    // text.
                    header.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_green_circle_with_check,
                        0,
                        0,
                        0
                    )
                    header.setCompoundDrawablePadding(DimensionUtils.dp(16f, this).toInt())

                    description.setText(item.description)
                    description.setTextSize(13f)
                    description.typeface = ResourcesCompat.getFont(this, R.font.tajawal_regular)
                    // The description is indented 36dp so it lines up roughly under the title text
                    // rather than under the check icon.
                    description.setPadding(DimensionUtils.dp(36f, this).toInt(), 0, 0, 0)
                    // As with features, the description's id is its index in usps, used by
                    // onUspClicked to locate it.
                    description.id = usps.indexOf(item)
                    description.visibility = GONE_VISIBILITY
                    binding.uspsContainer.addView(header)
                    binding.uspsContainer.addView(description)
                    header.setOnClickListener {
                        this.onUspClicked(usps, item, header)
                    }
                }

                // The container is shown and the loader hidden only when the USP list exists; a
                // card without a list leaves both as they were.
                ViewVisibility.show(binding.uspsContainer)
                binding.uspsLoader.setVisibility(GONE_VISIBILITY)
            }
        }
    }

    // Shows or hides the description that belongs to the tapped USP title
    private fun onUspClicked(usps: List<UspsCard.Usp>, usp: UspsCard.Usp, uspLabel: TextView) {
        // Same toggle as onFeatureClicked, but inside uspsContainer and logged under a USP event
        // name.
        val description = binding.uspsContainer.findViewById<TextView>(usps.indexOf(usp))
        if (description.visibility == View.VISIBLE) {
            description.visibility = GONE_VISIBILITY
        } else {
            description.visibility = View.VISIBLE
        }
        AnalyticsTracker.logEvent2(
            "Consideration_USP_Clicked",
            AnalyticsParam("button_clicked", uspLabel.getText().toString())
        )
    }

    /**
     * Creates a session by device id behind a loading dialog, stores its id and profile, then
     * re-enters the login or signup handler that asked for it, chosen by loginFlag.
     */
    private fun loginAndContinue(loginFlag: Boolean) {
        ApiClient.getAuthService(this).loginByDeviceId()
            .enqueue(object : VirginCallback<LoginResponse>() {
                override fun onError(
                    call: Call<LoginResponse>?,
                    errorBody: ResponseBody?,
                    error: VirginError
                ) {
                    if (!isFinishing && !isDestroyed) {
                        DialogUtils.showErrorDialog(this@ConsiderationWelcomeActivity, error)
                    }
                }

                override fun onSuccess(
                    call: Call<LoginResponse>?,
                    result: LoginResponse,
                    response: Response<*>?
                ) {
                    // The session is stored only while the activity is alive, so a late reply
                    // after closing leaves the session unchanged.
                    if (!isFinishing && !isDestroyed) {
                        UserSession.setSessionId(result.sessionId)
                        UserSession.setUserProfile(result.userProfile)
                        // The handler that asked for the session is called again, so it re-checks
                        // the session state before doing its work.
                        if (loginFlag) {
                            onLoginClicked()
                        } else {
                            onSignupClicked()
                        }
                    }
                }
            }.showDialogWithTitle(this, R.string._loading, R.string._please_wait))
    }

    /**
     * Logs the user out and then gets a device-id session whether logout succeeded or failed, so
     * the button still moves forward after a failed logout.
     */
    private fun verifyAndProceed(loginFlag: Boolean) {
        UserSession.logout2(this, object : ActionCallback {
            override fun onSuccess() {
                loginAndContinue(loginFlag)
            }

            override fun onFailure() {
                loginAndContinue(loginFlag)
            }
        })
    }

    /**
     * Starts the signup flow. The two checks run in order: an email session is replaced first;
     * otherwise a missing session is created first; either way this method runs again once the new
     * session is in place.
     */
    private fun onSignupClicked() {
        if (UserSession.hasEmailLoggedIn()) {
            verifyAndProceed(false)
            return
        }

        if (!UserSession.isLoggedIn()) {
            loginAndContinue(false)
            return
        }

        AnalyticsTracker.logEvent2(
            "Consideration_CTA_signup_started",
            AnalyticsParam("button_clicked", binding.joinUsButton.getText().toString())
        )
        // A copy of the flow status flags is made so the extra entries below do not change the map
        // that FeatureFlagManager returned.
        val featureFlags: HashMap<String, Any> =
            HashMap<String, Any>(FeatureFlagManager.getFlowInfo().getFlowStatusFlags())
        featureFlags.put("EXTRA_NUMBER_DETAILS", SessionManager.getNumberDetails())
        featureFlags.put(
            "enable_mobile_broadband_signup",
            AppConfig.getInstance().config.isMobileBroadbandSignupEnabled
        )
        featureFlags.put("show_id_scan", AppConfig.getInstance().config.isIdScanEnabled)
        featureFlags.put("vv_enabled", FeatureFlagManager.isVvEnabled())
        featureFlags.put("is_using_nfc", FeatureFlagManager.isVvEnabled())
        featureFlags.put("show_promoted_mbb_bundle", FeatureFlagManager.isNewMbbBundleScreenEnabled())

        // The flow with the default id is started with all the flags and number details as its
        // inputs.
        VirginApp.startFlow(ApiEnvironment.getDefaultFlowId()).resume(this, featureFlags)
    }

    /**
     * Opens LoginActivity, with the same session checks and order as onSignupClicked.
     */
    private fun onLoginClicked() {
        if (UserSession.hasEmailLoggedIn()) {
            verifyAndProceed(true)
            return
        }
        if (!UserSession.isLoggedIn()) {
            loginAndContinue(true)
            return
        }

        AnalyticsTracker.logEvent2(
            "Consideration_CTA_login",
            AnalyticsParam("button_clicked", binding.loginButton.getText().toString())
        )
        // Any deferred deep-link screen name this activity was started with is passed on, so
        // LoginActivity can go to that screen after login.
        val intent = Intent(this@ConsiderationWelcomeActivity, LoginActivity::class.java)
        intent.putExtra(
            "INTENT_DEFERRED_DEEPLINK_SCREEN_NAME",
            this@ConsiderationWelcomeActivity.getIntent()
                .getStringExtra("INTENT_DEFERRED_DEEPLINK_SCREEN_NAME")
        )
        startActivity(intent)
    }

    /**
     * Checks the dealer code and submits it, or shows an error dialog when the check fails.
     */
    private fun onDealerCodeSubmit() {
        val dealerCode: String =
            binding.dealerCodeEntryLayout.editDealerCode.getText().toString().trim { it <= ' ' }
        // The trimmed code must be 5 to 7 characters long; for example "  AB123 " trims to "AB123"
        // (5) and passes, while "ABCD" (4) or "ABCDEFGH" (8) fails.
        val isValidDealerCode =
            (dealerCode.length.toLong() >= 5L) && (dealerCode.length
                .toLong() <= 7L)

        // Both the field's own validation and the length rule must pass before the request is
        // sent.
        if (InputValidator.isValid(binding.dealerCodeEntryLayout.editDealerCode) && isValidDealerCode) {
            ApiClient.getDealerCodeService(this).submitDealerCode(
                binding.dealerCodeEntryLayout.editDealerCode.getText().toString().trim { it <= ' ' }).enqueue(
                dealerCodeCallback.showDialogWithTitle(
                    this, R.string._updating, R.string._please_wait
                )
            )
        } else {
            // Invalid input gets a one-button dialog that only closes itself; the entered text
            // stays in the field.
            DialogUtils.showConfirmationDialog(
                this,
                getString(R.string.label_error),
                getString(R.string.message_invalid_dealer_code),
                getString(R.string.btn_ok),
                { dialog -> dialog.dismiss() })
        }
    }

    /**
     * Clicks go through clickDebounced so quick repeated taps do not start the login, signup or
     * submit work twice.
     */
    override fun initViews() {
        clickDebounced(binding.loginButton) { v -> onLoginClicked() }
        clickDebounced(binding.joinUsButton) { v -> onSignupClicked() }
        clickDebounced(binding.dealerCodeEntryLayout.btnSave) { v -> onDealerCodeSubmit() }
        // The dealer header only shows or hides the entry form each time it is tapped.
        clickDebounced(binding.dealerHeader) { source ->
            ViewVisibility.toggle(binding.dealerCodeEntryLayout.getRoot())
        }

        clickDebounced(
            binding.openFAQsButton
        ) { v -> startActivity(Intent(this, HelpCenterListActivity::class.java)) }
    }

    /**
     * Each section's loading flag is true when its data is missing, so a missing section is hidden
     * instead of filled.
     */
    override fun initData() {
        setStatusBarColorRes(R.color.VIRGIN_RED)

        screenDetails = ConsiderationScreenStore.getConsiderationScreenDetails()
        setupUsps(screenDetails?.considerationScreen?.uspsCard == null)
        setupOfferPager(screenDetails?.considerationScreen?.offerCards == null)
        setupNewAppFeatures(
            screenDetails?.considerationScreen?.newAppFeaturesCard == null
        )
        // The card pager is filled only when support, testimonial, awards and carbon-neutral are
        // all present; if any is missing, loading is true and the pager is hidden.
        setupCardPager(!(screenDetails?.considerationScreen?.support != null && screenDetails?.considerationScreen?.testimonial != null && screenDetails?.considerationScreen?.awards != null && screenDetails?.considerationScreen?.carbonNeutral != null))

        AnalyticsTracker.trackScreen("welcome_getstarted")
    }

    override fun onResume() {
        super.onResume()
        // The termination-survey flag is a one-time request: it is cleared before the survey is
        // shown, so later resumes do not show it again.
        val shouldShowTerminationSurvey: Boolean =
            Prefs.getDefaultPrefs().getBoolean("PREF_SHOULD_SHOW_TERMINATION_SERVEY", false)
        if (shouldShowTerminationSurvey) {
            Prefs.getDefaultPrefs().edit().putBoolean("PREF_SHOULD_SHOW_TERMINATION_SERVEY", false)
                .apply()
            showSurvey(this, SurveyType.TERMINATION_FEEDBACK)
        }
    }

    /**
     * Supplies one OfferCardView page per stored offer card, read once when the adapter is
     * created.
     */
    class OfferPagerAdapter(mContext: Context) : PagerAdapter() {
        private val context: Context = mContext
        private val offerCards: List<OfferCard?>?

        init {
            // The list may be null, which getCount treats as zero pages.
            this.offerCards =
                ConsiderationScreenStore.getConsiderationScreenDetails().considerationScreen?.offerCards
        }

        override fun getCount(): Int {
            return offerCards?.size ?: 0
        }

        /**
         * instantiateItem returns the page view itself as its key, so matching a view to its key
         * is an identity check.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles come from tabName; a null card, null name or out-of-range position gives an
            // empty title.
            return offerCards?.getOrNull(position)?.tabName ?: ""
        }

        public override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val cardView = OfferCardView(context)
            cardView.bindOffer(offerCards?.get(position))
            collection.addView(cardView)
            return cardView
        }

        public override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View?)
        }
    }

    /**
     * Supplies the info-card pages; the list is built in the fixed order support, testimonial,
     * awards, carbon neutral, skipping any card that is null.
     */
    class CardPagerAdapter(mContext: Context) : PagerAdapter() {
        private val context: Context = mContext
        private val cards: MutableList<CardItem?>

        init {
            // getPageTitle and instantiateItem pick the card type by position, so they assume this
            // list holds all four cards in that order, which is the only case setupCardPager
            // creates the adapter.
            this.cards = ArrayList<CardItem?>()

            val considerationScreen: ConsiderationScreen? =
                ConsiderationScreenStore.getConsiderationScreenDetails().considerationScreen
            val supportCard = considerationScreen?.support
            if (supportCard != null) this.cards.add(supportCard)
            val considerationScreen1: ConsiderationScreen? =
                ConsiderationScreenStore.getConsiderationScreenDetails().considerationScreen
            val testimonialCard = considerationScreen1?.testimonial
            if (testimonialCard != null) this.cards.add(testimonialCard)
            val considerationScreen2: ConsiderationScreen? =
                ConsiderationScreenStore.getConsiderationScreenDetails().considerationScreen
            val awardsCard = considerationScreen2?.awards
            if (awardsCard != null) this.cards.add(awardsCard)
            val considerationScreen3: ConsiderationScreen? =
                ConsiderationScreenStore.getConsiderationScreenDetails().considerationScreen
            val carbonNeutralCard = considerationScreen3?.carbonNeutral
            if (carbonNeutralCard != null) this.cards.add(carbonNeutralCard)
        }

        override fun getCount(): Int {
            return cards.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        /**
         * Position 0 is support, 1 testimonial, 2 awards, and every later position is treated as
         * carbon neutral.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> (cards[0] as SupportCard).tabName
                1 -> (cards[1] as TestimonialCard).tabName
                2 -> (cards[2] as AwardsCard).tabName
                else -> (cards[3] as CarbonNeutralCard).tabName
            }
        }

        /**
         * Builds the view type that matches the position, binds the card at that position, then
         * adds the view to the pager.
         */
        public override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            var view: View
            when (position) {
                0 -> {
                    val supportCardView = SupportCardView(context)
                    supportCardView.bind(cards[position] as SupportCard)
                    view = supportCardView
                }

                1 -> {
                    val testimonialCardView = TestimonialCardView(context)
                    testimonialCardView.bindTestimonial(cards[position] as TestimonialCard)
                    view = testimonialCardView
                }

                2 -> {
                    val awardsCardView = AwardsCardView(context)
                    awardsCardView.bindAwards(cards[position] as AwardsCard)
                    view = awardsCardView
                }

                else -> {
                    val carbonNeutralCardView = CarbonNeutralCardView(context)
                    carbonNeutralCardView.bindCarbonNeutral(cards[position] as CarbonNeutralCard)
                    view = carbonNeutralCardView
                }
            }
            // The pager needs the page added to its container here; destroyItem removes the same
            // view object when the page is dropped.
            collection.addView(view)
            return view
        }

        public override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View?)
        }
    }

    companion object {
        /**
         * Every hide in this activity uses GONE, so hidden rows and sections take up no space.
         */
        private val GONE_VISIBILITY: Int = View.GONE
    }
}
