/*
 * Shows a roaming options screen for one country where the user picks either a roaming pass or
 * roaming packs, in a data variant or a minutes variant. onCreate reads the plan type, country and
 * the user's current plans from the intent, then requests the available roaming plans and sets the
 * "new" badge. When the request succeeds, the callback stores the result and calls setupViews,
 * which sets the texts and then calls updateUi. updateUi finds the region that contains the
 * country, sets the pass and pack flags and greys out options that are unavailable. It then calls
 * setClickListeners, which wires only the buttons those flags allow, so it must run after
 * updateUi.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityRoamingTypeBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.AvailableRegion
import com.dalnevan.uae.model.AvailableRoamingPlans
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.BalanceType
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.CountryFlagResolver
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.HelpNavigator
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.Prefs
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import extensions.ContextDrawableUtils
import extensions.ObjectChecks
import extensions.ViewVisibility

class RoamingTypeActivity : BaseActivity() {
    /**
     * Comes from the intent. DATA selects the data texts and pass types, and any other value,
     * including null, takes the minutes branches everywhere except updateNewBadge.
     */
    private var planType: BalanceType? = null
    private var country: Country? = null
    /**
     * Stays null until plansCallback succeeds. setClickListeners dereferences it with !! only when
     * selectedRegion is non-null, and updateUi sets selectedRegion only from this value.
     */
    var roamingPlans: AvailableRoamingPlans? = null
    /**
     * Holds the first region whose country list contains the country's ISO3 code, compared without
     * case. It is null when there is no country, no plans or no match.
     */
    private var selectedRegion: AvailableRegion? = null
    /**
     * True only when a pass of this screen's kind covers selectedRegion. updateUi forces it to
     * false when the region has no DATA_ROAMING plans, and setClickListeners needs it to be true
     * before it wires the pass button.
     */
    private var hasPlanDetails = false
    /**
     * Set in updateUi when currentPlans already holds a pass of the matching kind. If so, the pass
     * button is dimmed and its tap does nothing.
     */
    private var hasDataPass = false
    private var hasVoicePass = false
    /**
     * Holds the user's current plans, or an empty list when the extra is missing. They are
     * forwarded to the details screen under the key "EXTRA_CURRENT_PLAN".
     */
    private var currentPlans = arrayListOf<PlanDetails>()

    /**
     * Assigned in onCreate before loadRoamingPlans starts the request, because the callback's
     * setupViews writes to these views.
     */
    lateinit var binding: ActivityRoamingTypeBinding

    override fun getLayoutResId() = R.layout.activity_roaming_type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives null for planType and country. The cast to BalanceType? does not
        // fail on a missing value.
        intent?.let { intent ->
            planType = intent.getSerializableExtra("EXTRA_PLAN_TYPE") as BalanceType?
            country = intent.getParcelableExtra<Country?>("EXTRA_COUNTRY")
            currentPlans = intent.getParcelableArrayListExtra<PlanDetails>(
                "EXTRA_CURRENT_PLANS"
            ) ?: arrayListOf()
        }

        binding = ActivityRoamingTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The request is asynchronous, so setupViews runs later. updateNewBadge reads its
        // preference at once.
        loadRoamingPlans()
        updateNewBadge()
    }

    /**
     * Each preference defaults to true, so the badge shows until a pass tap stores false for that
     * kind. A null planType leaves the layout's own visibility, and any type other than DATA uses
     * the voice key.
     */
    private fun updateNewBadge() {
        if (planType == null) return
        if (planType == BalanceType.DATA) {
            if (Prefs.getDefaultPrefs()
                    .getBoolean("PREF_ROAMING_PASS_SHOW_NEW_PADGE_DATA", true)
            ) {
                binding.newBadgeLabel.visibility = View.VISIBLE
            } else {
                binding.newBadgeLabel.visibility = View.GONE
            }
        } else {
            if (Prefs.getDefaultPrefs()
                    .getBoolean("PREF_ROAMING_PASS_SHOW_NEW_PADGE_VOICE", true)
            ) {
                binding.newBadgeLabel.visibility = View.VISIBLE
            } else {
                binding.newBadgeLabel.visibility = View.GONE
            }
        }
    }

    private fun updateUi() {
        // Example: on a DATA screen, if currentPlans contains one ROAMING_PASS_DATA plan,
        // hasDataPass becomes true and the first branch below dims the pass to 0.7 with a
        // DARK_GRAY tint. Neither branch resets the alpha.
        hasVoicePass = currentPlans.any { it.type == PlanType.ROAMING_PASS_VOICE }
        hasDataPass = currentPlans.any { it.type == PlanType.ROAMING_PASS_DATA }

        if (hasDataPass && planType == BalanceType.DATA) {
            binding.passButtonContent.alpha = 0.7f
            binding.passIcon.setColorFilter(
                ContextCompat.getColor(this, R.color.DARK_GRAY),
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
        } else if (hasVoicePass && planType == BalanceType.MINUTES) {
            binding.passButtonContent.alpha = 0.7f
            binding.passIcon.setColorFilter(
                ContextCompat.getColor(this, R.color.DARK_GRAY),
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
        }

        country?.let { country ->
            binding.countryFlag.setImageResource(CountryFlagResolver.getFlagResource(this, country.code))
            binding.countryName.text = country.name
        }
        // If country is null, the nullable equals returns false for every entry, so no region
        // matches and selectedRegion stays null.
        roamingPlans?.let { plans ->
            selectedRegion = plans.regions?.firstOrNull { region ->
                ObjectChecks.isNotNull(region.countries.firstOrNull {
                    country?.codeISO3.equals(
                        it,
                        ignoreCase = true
                    )
                })
            }
            // This matches the pass of this screen's kind for the selected region: a data pass
            // when planType is DATA, otherwise a voice pass.
            val passType =
                if (planType == BalanceType.DATA) PlanType.ROAMING_PASS_DATA else PlanType.ROAMING_PASS_VOICE
            // Picks the first plan of passType whose regions include selectedRegion's id. A null
            // selectedRegion never matches, so rp is null.
            val rp = plans.plans?.firstOrNull { plan ->
                plan.type == passType &&
                        plan.regions.any { selectedRegion != null && it.id == selectedRegion?.id }
            }
            hasPlanDetails = ObjectChecks.isNotNull(rp)
            if (hasPlanDetails) {
                // Only regions with id 7 or 9 show the including-countries link. When
                // hasPlanDetails is false, the label's visibility is left untouched.
                if (selectedRegion?.id == 7 || selectedRegion?.id == 9) {
                    ViewVisibility.show(binding.lblIncludingCountries)
                } else {
                    ViewVisibility.hide(binding.lblIncludingCountries)
                }
            }
            // Packs count as available when the region has at least one DATA_ROAMING plan. The
            // same type is checked on both the data and the minutes screens, and setClickListeners
            // repeats the check.
            if (selectedRegion != null &&
                plans.getPlans(selectedRegion!!.id, PlanType.DATA_ROAMING).size > 0
            ) {
                binding.warningContainer.visibility = View.GONE
                binding.packButton.visibility = View.VISIBLE
                // This condition is the negation of the pass-button condition in
                // setClickListeners, so a pass dimmed here never gets a click listener.
                if (FeatureFlags.getInstance().getCustomerSegment() == CustomerSegment.PAYG
                    || FeatureFlags.getInstance().getCustomerSegment() == CustomerSegment.TOURISTS
                    || !hasPlanDetails
                ) {
                    binding.passButtonContent.alpha = 0.7f
                    binding.passIcon.setColorFilter(
                        PorterDuffColorFilter(
                            ContextCompat.getColor(
                                this,
                                R.color.GRAY
                            ), PorterDuff.Mode.SRC_IN
                        )
                    )
                }

                // With packs available but no pass, a yellow-tinted warning explains that no pass
                // exists. The text depends on planType.
                if (!hasPlanDetails) {
                    binding.warningContainer.visibility = View.VISIBLE
                    val color = ContextCompat.getColor(this, R.color.warning_yellow)
                    binding.warningContainer.background.apply {
                        colorFilter = PorterDuffColorFilter(
                            color,
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                    binding.warningLabel.setTextColor(ContextCompat.getColor(this, R.color.BLACK))
                    if (planType == BalanceType.DATA) {
                        binding.warningLabel.text =
                            getString(R.string.s19_4_Roaming_TypeSelectionData_Label_BodyNoPass)
                    } else {
                        binding.warningLabel.text =
                            getString(R.string.s19_4_Roaming_TypeSelectionMinutes_Label_BodyNoPass)
                    }
                }
            } else {
                // No roaming packs for the region: show both options as disabled
                binding.warningContainer.visibility = View.VISIBLE
                binding.packButton.visibility = View.VISIBLE
                binding.packButton.alpha = 0.7f
                binding.passIcon.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(
                            this,
                            R.color.GRAY
                        ), PorterDuff.Mode.SRC_IN
                    )
                )
                binding.roamingIcon.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(
                            this,
                            R.color.GRAY
                        ), PorterDuff.Mode.SRC_IN
                    )
                )
                binding.newBadgeLabel.setBackgroundColor(
                    ContextDrawableUtils.getColorCompat(
                        this,
                        R.color.GRAY
                    )
                )

                // Removing any listeners and clearing hasPlanDetails means the setClickListeners
                // call below wires neither the pass nor the pack button. It still wires the help,
                // rate and link buttons.
                binding.passButton.setOnClickListener(null)
                binding.packButton.setOnClickListener(null)
                hasPlanDetails = false
            }
        }

        // Must come after the flags and selectedRegion are computed above.
        setClickListeners()
    }

    private fun loadRoamingPlans() {
        // Joins the four plan type values with commas into one query value, in the form
        // "v1,v2,v3,v4".
        val validPlanTypes = TextUtils.join(
            ",", arrayOf(
                PlanType.DATA_ROAMING.value,
                PlanType.VOICE_OUT_ROAMING.value,
                PlanType.ROAMING_PASS_DATA.value,
                PlanType.ROAMING_PASS_VOICE.value,
            )
        )
        // The loading dialog is raised through the callback object before the call is enqueued.
        plansCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait)
        ApiClient.getRoamingPlansService(this).getAvailableRoamingPlans(validPlanTypes).enqueue(plansCallback)
    }

    /**
     * onSuccess stores the response, which may be null. With a null response, updateUi skips all
     * region and pass logic but still wires the basic buttons.
     */
    private var plansCallback: VirginCallback<AvailableRoamingPlans> =
        object : VirginCallback<AvailableRoamingPlans>() {
            override fun onSuccess(
                call: Call<AvailableRoamingPlans>,
                response: AvailableRoamingPlans?,
                httpResponse: Response<*>
            ) {
                roamingPlans = response
                setupViews()
            }

            override fun onError(
                call: Call<AvailableRoamingPlans>,
                responseBody: ResponseBody?,
                virginError: VirginError
            ) {
                // Shows the error dialog only while the activity is still active and not
                // finishing.
                if (isActivityActive() && !isFinishing) {
                    DialogUtils.showErrorDialog(this@RoamingTypeActivity, virginError)
                }
            }
        }

    /**
     * selectionType tells the details screen which option was chosen, and planType is the plan
     * type the details screen uses. The country and currentPlans are forwarded unchanged.
     */
    private fun openCountryDetails(selectionType: BalanceType, planType: PlanType) {
        val intent = Intent(this, RoamingCountryDetailsActivity::class.java).apply {
            putExtra("EXTRA_COUNTRY", country)
            putExtra("EXTRA_PLAN_TYPE", planType)
            putExtra("EXTRA_SELECTION_TYPE", selectionType)
            putParcelableArrayListExtra("EXTRA_CURRENT_PLAN", currentPlans)
        }
        startActivity(intent)
    }

    /**
     * Does nothing unless a region is selected and plans have loaded. It gathers the countries of
     * every region with the selected id, so two entries sharing an id would have their lists
     * concatenated.
     */
    private fun openRegionCountries() {
        selectedRegion ?: return
        val plans = roamingPlans ?: return

        val regions = plans.regions.filter {
            it.id == selectedRegion?.id
        }
        val countries = arrayListOf<String>()
        regions.forEach {
            countries.addAll(it.countries)
        }

        val intent = Intent(this, ObteRexListActivity::class.java).apply {
            putExtra(
                "extra_valid_countries_list",
                countries
            )
            putExtra(
                "extra_region_name",
                getString(R.string.s19_6_Roaming_RegionCountries_Navbar_Title)
            )
        }
        // The request code 10102 is not handled anywhere in this class.
        startActivityForResult(
            intent,
            10102
        )
    }

    private fun setupViews() {
        // Sets an up arrow with an empty title. The home item is handled in onOptionsItemSelected.
        setSupportActionBar(binding.toolbarActionbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.title = ""
        }

        HtmlUtils.setHtmlText(this, getString(R.string.s19_4_Roaming_Label_FAQ), binding.faqLinkLabel)

        // The FAQ label opens a fixed help-center article slug.
        binding.faqLinkLabel.setOnClickListener {
            DeepLinkRouter.openHelpCenterArticle(
                this,
                "my-roaming-isnt-working-what-should-i-do"
            )
        }

        binding.countryRateButton.visibility = View.VISIBLE

        // DATA uses the data strings and the blue world icon. Every other planType, including
        // null, gets the minutes strings and the green icon.
        if (planType == BalanceType.DATA) {
            binding.passTitleLabel.text = getString(R.string.s19_4_Roaming_TypeSelectionData_Button_TitlePass)
            binding.passSubtitleLabel.text =
                getString(R.string.s19_4_Roaming_TypeSelectionData_Button_SubtitlePass)
            binding.packTitleLabel.text =
                getString(R.string.s19_4_Roaming_TypeSelectionData_Button_TitlePacks)
            binding.packSubtitleLabel.text =
                getString(R.string.s19_4_Roaming_TypeSelectionData_Button_SubtitlePacks)
            binding.roamingIcon.setImageResource(R.drawable.ic_blue_world)
        } else {
            binding.passTitleLabel.text = getString(R.string.s19_4_Roaming_TypeSelectionMinutes_Button_TitlePass)
            binding.passSubtitleLabel.text =
                getString(R.string.s19_4_Roaming_TypeSelectionMinutes_Button_SubtitlePass)
            binding.packTitleLabel.text =
                getString(R.string.s19_4_Roaming_TypeSelectionMinutes_Button_TitlePacks)
            binding.packSubtitleLabel.text =
                getString(R.string.s19_4_Roaming_TypeSelectionMinutes_Button_SubtitlePacks)
            binding.roamingIcon.setImageResource(R.drawable.ic_green_world)
        }
        // updateUi runs only here, after the request succeeds, so the buttons have no listeners
        // before the plans arrive.
        updateUi()
        ViewVisibility.setLinkText(
            binding.lblIncludingCountries,
            getString(R.string.s19_4_Roaming_TypeSelectionMinutes_Label_Including)
        )
    }

    /**
     * The pass button is wired only for segments other than PAYG and TOURISTS, and only when a
     * pass covers the region.
     */
    private fun setClickListeners() {
        if (FeatureFlags.getInstance().getCustomerSegment() != CustomerSegment.PAYG
            && FeatureFlags.getInstance().getCustomerSegment() != CustomerSegment.TOURISTS && hasPlanDetails
        ) {
            binding.passButton.setOnClickListener {
                // Returns early when the user already owns a pass of this kind, which matches the
                // dimming at the start of updateUi.
                if (hasVoicePass && planType == BalanceType.MINUTES) {
                    return@setOnClickListener
                } else if (hasDataPass && planType == BalanceType.DATA) {
                    return@setOnClickListener
                }
                openCountryDetails(
                    if (planType == BalanceType.DATA) BalanceType.ROAMING_PASS_DATA else BalanceType.ROAMING_PASS_MINUTES,
                    if (planType == BalanceType.DATA) PlanType.ROAMING_PASS_DATA else PlanType.ROAMING_PASS_VOICE
                )
                // Clears the badge preference for this kind after opening details. updateNewBadge
                // runs only in onCreate, so the badge disappears the next time this screen is
                // created.
                if (planType == BalanceType.DATA) {
                    Prefs.getDefaultPrefs().edit()
                        .putBoolean("PREF_ROAMING_PASS_SHOW_NEW_PADGE_DATA", false)
                        .apply()
                } else {
                    Prefs.getDefaultPrefs().edit()
                        .putBoolean("PREF_ROAMING_PASS_SHOW_NEW_PADGE_VOICE", false)
                        .apply()
                }
            }
        }

        // roamingPlans is non-null here whenever selectedRegion is set, because updateUi derives
        // the region from it.
        if (selectedRegion != null && roamingPlans!!.getPlans(
                selectedRegion!!.id, PlanType.DATA_ROAMING
            ).size > 0
        ) {
            binding.packButton.setOnClickListener {
                // The pack option maps DATA to ROOMING_DATA and DATA_ROAMING, and every other type
                // to ROOMING_MINUTES and VOICE_OUT_ROAMING.
                openCountryDetails(
                    if (planType == BalanceType.DATA) BalanceType.ROOMING_DATA else BalanceType.ROOMING_MINUTES,
                    if (planType == BalanceType.DATA) PlanType.DATA_ROAMING else PlanType.VOICE_OUT_ROAMING
                )
            }
        }

        binding.helpSlugButton.setOnClickListener {
            HelpNavigator.openHelpCenterSlug(this, "roaming-plans")
        }

        // The country rate button is always wired and marks the launch as coming from this roaming
        // screen.
        binding.countryRateButton.setOnClickListener {
            val intent = Intent(this, ObteRexDetailsActivity::class.java).apply {
                putExtra("EXTRA_COUNTRY", country)
                putExtra("EXTRA_IS_FROM_ROAMING_SCREEN", true)
            }
            startActivity(intent)
        }

        binding.lblIncludingCountries.setOnClickListener {
            openRegionCountries()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home finishes the activity, and super is still called for every item.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the screen view and event are logged again each time the user
        // returns here.
        AnalyticsTracker.trackScreen("19.4_Roaming_options")
        AnalyticsTracker.logEvent2("Roaming_options_viewed", AnalyticsParam(
            "origin", AnalyticsTracker.getTrackingFlag()
        ))
    }

    companion object
}
