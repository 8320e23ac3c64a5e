/*
 * Drives the plan-selection page of a number-booking flow: three wheels pick one data, one
 * local-voice and one international-voice plan, a tabs bar picks a commitment product, and the
 * price, rewards, lock state and feature list follow the chosen combination. Loading starts in
 * onSelected: getProductsCallback sorts the products, moves the PAYG one last, builds the tabs,
 * then requests per-product plans and boosters in parallel. getProductAvailablePlansCallback fills
 * the wheels through bindPlansAndPacks, applies the configured defaults through adjustUiState, and
 * then asks for a saved selection. Every wheel scroll or tab change runs bindPlansAndPacks and
 * adjustUiState, which recompute selectedPlansIds and look up the matching PackPrice. The Next,
 * PAYG, starter and confirmation paths all end in savePlans, which may check an applied promo
 * first, then asks the view model to save; onSavedPlans then moves the flow session on or finishes
 * the activity.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import kotlinx.coroutines.flow.receiveAsFlow
import com.dalnevan.uae.ui.base.fragment.ViewModelFragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import antistatic.spinnerwheel.AbstractWheel
import antistatic.spinnerwheel.OnWheelScrollListener
import com.lokalise.sdk.LokaliseResources
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.PAYGSelectionActivity
import com.dalnevan.uae.activity.RouterMultiStepActivity
import com.dalnevan.uae.activity.RouterStepActivity
import com.dalnevan.uae.activity.StarterPlanSelectionActivity
import com.dalnevan.uae.adapter.PlanSpinnerAdapter as PlanWheelAdapter
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentNumberBookingSelectPlanV3Binding
import com.dalnevan.uae.domain.models.config.BusinessConfig
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.DataCarryOverInfoDialogFragment
import com.dalnevan.uae.fragment.EntertainerInfoDialogFragment
import com.dalnevan.uae.fragment.PlanOfferAnghamiDialogFragment
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.BoosterDetails
import com.dalnevan.uae.model.LockedPlanDetails
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.OfferCategory
import com.dalnevan.uae.model.OfferDetails
import com.dalnevan.uae.model.PackPrice
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.PromotionsEligibilityResponse
import com.dalnevan.uae.model.RewardsCollection
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.SavedPlans
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.PromoEligibility
import com.dalnevan.uae.model.enums.EligibilityResult
import com.dalnevan.uae.ui.country_rates.CountryListType
import com.dalnevan.uae.ui.country_rates.CountryListComposeDialogFragment
import com.dalnevan.uae.ui.minors_plan.MinorsPlanSelectionDialog
import com.dalnevan.uae.ui.plans.PlanSubscriptionConfirmationActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.CollectionUtils
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.view.CommitmentProductTabViewV2
import com.dalnevan.uae.view.PAYGPlanDetailsView
import com.dalnevan.uae.view.BookingConfirmationListener as SelectablePage
import com.dalnevan.uae.view.TabsView
import com.dalnevan.uae.view.VirginProgress
import app.preferences.UserPreferencesRepository
import extensions.collectWithLoading
import extensions.getColorCompat
import extensions.getColorStateListCompat
import app.extensions.setGone as hide
import app.extensions.setInvisible
import app.extensions.isNotNull
import extensions.checkedChanges
import extensions.onClick
import app.extensions.onTouch
import extensions.setLabel
import app.extensions.setVisibleOrGone
import app.extensions.setVisibleOrInvisible
import app.extensions.setVisible as show
import java.util.Collections
import java.util.Locale
import java.util.stream.Collectors
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loading.LoadingConfig
import alerts.ErrorPopups
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import analytics.Analytics
import com.dalnevan.uae.ui.number_booking.plan_selection.NumberBookingPlanSelectionViewModel as PlanSelectionViewModel

/**
 * Acts as one selectable page of a booking flow (onSelected and onDeselected come from the page
 * host) and listens to the progress view so the product tabs appear once loading ends.
 */
class NumberBookingPlanSelectionFragmentV3 :
    ViewModelFragment<FragmentNumberBookingSelectPlanV3Binding, PlanSelectionViewModel>(),
    SelectablePage,
    VirginProgress.ProgressListener {

    /**
     * Fragment-scoped view model. It performs the save request, logs the selection event, and
     * exposes uiEvents, which subscribeUI collects with a saving indicator.
     */
    override val viewModel: PlanSelectionViewModel by viewModels()

    /**
     * Read from the fragment arguments in onFirstLaunch. getDetailsNumber returns it unless the
     * session-number flow is active.
     */
    private var numberDetails: NumberDetails? = null
    /**
     * Set by onSelected and cleared by onDeselected and onDestroyView. analyticsScreenName needs
     * both this and fragmentResumed to be true.
     */
    private var fragmentSelected = false
    private var fragmentResumed = false

    /**
     * Plan lists for the three wheels. getSelected*Plan treats each wheel's currentItem as an
     * index into its list, so a list and its wheel must be changed together, as bindPlansAndPacks
     * does.
     */
    private var dataPlans: ArrayList<PlanDetails>? = ArrayList()
    private var localPlans: ArrayList<PlanDetails>? = ArrayList()
    private var internationalPlans: ArrayList<PlanDetails>? = ArrayList()
    /**
     * Adapters for the wheels, created in setupView. After bindPlansAndPacks refills the lists,
     * they receive the lists again through setPlans.
     */
    private var dataPlansAdapter: PlanWheelAdapter? = null
    private var localPlansAdapter: PlanWheelAdapter? = null
    private var internationalPlansAdapter: PlanWheelAdapter? = null
    /**
     * True when the current combination equals one of the locked bundles, as computed in
     * updatePriceView. It also drives the lock icons, the ValuePlans feature texts, the snapping
     * to item 0 in bindPlansAndPacks and the Next path in processNextClick.
     */
    private var planLocked: Boolean = false
    /**
     * Filled by getProductsCallback: sorted, with the first PAYG product moved to the end. Tab
     * indexes and getSelectedProduct depend on that order.
     */
    private var availableProducts: ArrayList<Product>? = null
    private var availablePromotions: ArrayList<OfferDetails>? = null
    private var availableRewards: RewardsCollection? = null

    /**
     * Chosen with the VAT toggle. It decides whether prices show the total formatted value or the
     * value without VAT.
     */
    private var includeVAT: Boolean = false
    /**
     * setupView sets this to false. Because of that, bindPlansAndPacks leaves lock-trigger plans
     * off the wheels.
     */
    private var shouldIncludeLockedPlans: Boolean = false

    /**
     * One entry per product, kept in the same order as availableProducts. It stays null until the
     * plans request succeeds, and most binding code returns early while it is null.
     */
    private var productsAvailablePlans: ArrayList<ProductAvailablePlans>? = null
    /**
     * Ids of the current data, local and international plans, in that order. updatePriceView
     * compares this list with getSelectedPlanIds to skip a recompute when a scroll did not change
     * anything.
     */
    private var selectedPlansIds: ArrayList<Int>? = null
    /**
     * Locked bundles of the product on the current tab, copied from its ProductAvailablePlans in
     * bindPlansAndPacks. isLockedPlanTrigger reads it.
     */
    private var lockedPlans: ArrayList<LockedPlanDetails>? = null
    /**
     * Replaced by the regular boosters response and then extended with the daily ones.
     * BoosterPagerAdapter filters it per page.
     */
    private var boosters: ArrayList<BoosterDetails> = ArrayList()

    /**
     * Created on the first shake and not set back to null anywhere in this class. As a result the
     * shake hint starts at most once per fragment instance.
     */
    private var shakeAnimatorSet: AnimatorSet? = null

    /**
     * The collector that keeps the device add-on banner visible. It is cancelled and replaced on
     * every price recompute.
     */
    private var deviceAddonBannerJob: Job? = null

    @Inject
    lateinit var dataStoreManager: UserPreferencesRepository

    /**
     * Read on first use only, so the whole fragment works with one config object.
     */
    private val bizConfig: BusinessConfig by lazy {
        AppConfig.getInstance().config
    }

    /**
     * Price of the last combination that matched a PackPrice. When a selection matches none, this
     * keeps the previous value and the labels show the old price.
     */
    private var packagePrice: PackagePrice = PackagePrice()
    private var combinationPrices: ArrayList<PackPrice>? = null
    /**
     * The PackPrice matched for the current ids, or null. onSavedPlans passes it on as
     * selected_pack_price.
     */
    private var combinationsPrice: PackPrice? = null
    /**
     * First saved selection returned by the saved-plans call. It is passed to the selection event
     * log.
     */
    private var savedNumberPlan: SavedNumbersPlans? = null
    /**
     * Rewards of the matched combination, without user-promotion rewards. The free-plan badges and
     * the entertainer label read it.
     */
    private var rewardsForCurrentSelection: RewardsCollection = RewardsCollection()

    /**
     * Returns null unless the page is both selected and resumed, so a hidden or paused page
     * reports no screen. Otherwise the name depends on the new-SIM flag and, after that, on the ST
     * sign-up check.
     */
    override val analyticsScreenName: String?
        get() {
            return if (fragmentSelected && fragmentResumed)
                if (FeatureFlags2.isNewSimFlow())
                    "12.5.f_New_plan_new_SIM"
                else
                    if (AnalyticsTracker.isStSignup()) "ST_12.5_Plan" else "OL_12.5_Plan"
            else
                null
        }

    override val helpLinkSlug: String?
        get() = "my-plan"

    /**
     * The close option exists only in the new-SIM flow. onOptionsItemSelected handles it.
     */
    override fun shouldShowCloseMenuOption(): Boolean {
        return FeatureFlags2.isNewSimFlow()
    }

    override fun showInboxMenu(): Boolean = true

    /**
     * The title differs between the new-SIM flow and the regular packs step.
     */
    override val titleResId: Int
        get() = if (FeatureFlags2.isNewSimFlow())
            R.string.title_number_booking_step_plan_new_sim
        else
            R.string.title_number_booking_step_packs

    /**
     * Reads the number details argument. On API 33 and later it uses the typed getParcelable;
     * before that it uses the deprecated untyped call with a safe cast, so a wrong type gives
     * null.
     */
    override fun onFirstLaunch() {
        super.onFirstLaunch()
        numberDetails = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(
                    ARG_NUMBER_DETAILS,
                    NumberDetails::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_NUMBER_DETAILS) as? NumberDetails
            }
        }
    }

    /**
     * Builds the wheel adapters, wheel settings, PAYG recharge buttons and booster pager styling.
     * Plan data is empty at this point; it is filled later by the callbacks.
     */
    public override fun setupView() {
        // A one-element array. Its only entry is overwritten with the black background before use,
        // so all three circles end up black.
        val circleViewColors = intArrayOf(R.drawable.bg_plan_circle_purple)

        // The data wheel uses the adapter's default item layout. The local and international
        // wheels use the build-your-own layout.
        dataPlansAdapter = PlanWheelAdapter(activity).apply {
            setPlans(dataPlans)
        }

        dataPlansAdapter?.setRecommendedColor(requireContext().getColorCompat(R.color.DARK_GRAY))
        dataPlansAdapter?.setDefaultColor(requireContext().getColorCompat(R.color.MID_GRAY))

        localPlansAdapter = PlanWheelAdapter(activity, R.layout.spinner_item_plan_build_your_own_v3).apply {
            setPlans(localPlans)
        }
        localPlansAdapter?.setRecommendedColor(requireContext().getColorCompat(R.color.DARK_GRAY))
        localPlansAdapter?.setDefaultColor(requireContext().getColorCompat(R.color.MID_GRAY))

        internationalPlansAdapter = PlanWheelAdapter(activity, R.layout.spinner_item_plan_build_your_own_v3).apply {
            setPlans(internationalPlans)
        }
        internationalPlansAdapter?.setRecommendedColor(requireContext().getColorCompat(R.color.DARK_GRAY))
        internationalPlansAdapter?.setDefaultColor(requireContext().getColorCompat(R.color.MID_GRAY))

        // Applies static header texts and sizes, wheel behaviour and recharge options to the
        // inflated views.
        binding.apply {
            circleViewColors[0] = R.drawable.bg_plan_circle_black

            promotionsWidgetView.show()
            starterPlansButton.visibility = View.VISIBLE

            // Keeps lock-trigger plans off the wheels. See bindPlansAndPacks.
            shouldIncludeLockedPlans = false

            localPlanHeaderLabel.text = getString(R.string.Generic_PlanSelector_Label_Voice_Lowercased)
            localPlanHeaderLabel.textSize = 25f

            dataPlanHeaderLabel.text = getString(R.string.Generic_PlanSelector_Label_Data_Lowercased)
            dataPlanHeaderLabel.textSize = 25f

            internationalPlanHeaderLabel.text = getString(R.string.Generic_PlanSelector_Label_Int_Lowercased)
            internationalPlanHeaderLabel.textSize = 25f

            localPlanCircleView.setBackgroundResource(circleViewColors[0])
            dataPlanCircleView.setBackgroundResource(circleViewColors[0])
            internationalPlanCircleView.setBackgroundResource(circleViewColors[0])

            // Each wheel shows 5 rows and settles with a mild overshoot. All three share
            // spinnerViewUpdater, which tells them apart by their tag.
            wheelData.viewAdapter = dataPlansAdapter
            wheelData.addScrollingListener(spinnerViewUpdater)
            wheelData.visibleItems = 5
            wheelData.setInterpolator(OvershootInterpolator(0.5f))

            wheelLocal.viewAdapter = localPlansAdapter
            wheelLocal.addScrollingListener(spinnerViewUpdater)
            wheelLocal.visibleItems = 5
            wheelLocal.setInterpolator(OvershootInterpolator(0.5f))

            wheelInternational.viewAdapter = internationalPlansAdapter
            wheelInternational.addScrollingListener(spinnerViewUpdater)
            wheelInternational.visibleItems = 5
            wheelInternational.setInterpolator(OvershootInterpolator(0.5f))

            // Runs before any plans are loaded. If the fragment is not visible yet it returns at
            // once; otherwise the empty lists make every getter return null and the unit labels
            // are hidden.
            adjustUiState(true, -1)

            // Lets onProgressEnd show the product tabs once the progress view finishes.
            viewProgress.setVirginProgressListener(this@NumberBookingPlanSelectionFragmentV3)
            // An 8dp value used as each recharge button's elevation. The 7dp value below is the
            // gap between buttons.
            val vcGap = DimensionUtils.dpToPx(8f, activity)
            val boosterMargin = DimensionUtils.dpToPx(7f, activity).toInt()

            val demiBoldPLF = ResourcesCompat.getFont(requireContext(), R.font.tajawal_bold)
            // Builds one radio button per configured PAYG recharge amount. With no configured
            // values the group keeps its layout children and no change listener is set.
            if (bizConfig.getPayAsYouGoRechargeValues() != null) {
                rechargeValuesGroup.removeAllViews()
                for (i in bizConfig.getPayAsYouGoRechargeValues()) {
                    val costReturningParams: RadioGroup.LayoutParams
                    val rbCost = RadioButton(activity)
                    rbCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    rbCost.typeface = demiBoldPLF
                    rbCost.text = FormatUtils.buildSizedText(
                        activity,
                        R.string.label_price,
                        FormatUtils.formatAmount(i.toDouble()),
                        2f
                    )
                    rbCost.setTextColor(
                        requireContext().getColorStateListCompat(R.color.txt_payg_recharge_v2)
                    )
                    // The tag holds the raw amount, so a checked button carries its value without
                    // parsing its text.
                    rbCost.tag = i
                    rbCost.setBackgroundResource(R.drawable.btn_payg_recharge_v2)
                    rbCost.gravity = Gravity.CENTER
                    // Removes the radio circle so the background drawable alone shows the checked
                    // state.
                    rbCost.buttonDrawable = null
                    rbCost.elevation = vcGap

                    // Weight 1 with wrap_content makes the buttons share the row width equally.
                    costReturningParams =
                        RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            1f
                        )
                    // Every button except the last gets an end margin. With three amounts, for
                    // example, positions 0 and 1 get the 7dp gap and position 2 gets none.
                    if (bizConfig.getPayAsYouGoRechargeValues().indexOf(i) < bizConfig.getPayAsYouGoRechargeValues().size - 1) {
                        costReturningParams.marginEnd = boosterMargin
                    }

                    rbCost.layoutParams = costReturningParams

                    rechargeValuesGroup.addView(rbCost)
                }

                // RadioGroup reports -1 when nothing is checked, so confirm is enabled only after
                // an amount is chosen.
                rechargeValuesGroup.setOnCheckedChangeListener { _, checkedId ->
                    confirmPaygButton.isEnabled = checkedId != -1
                }
            }

            // Zero page margin and 24dp side padding, with clipToPadding off, let neighbouring
            // booster pages peek in at both edges.
            val boosterMarginSides = DimensionUtils.dpToPx(0f, activity).toInt()
            val boosterPaddingSides = DimensionUtils.dpToPx(24f, activity).toInt()

            pager.clipToPadding = false
            pager.pageMargin = boosterMarginSides
            pager.setPadding(boosterPaddingSides, 0, boosterPaddingSides, 0)

            pagerIndicator.setRadius(DimensionUtils.dpToPx(3f, context))
            pagerIndicator.setPageColor(
                requireContext().getColorCompat(R.color.VERY_LIGHT_GRAY)
            )
            pagerIndicator.setFillColor(
                requireContext().getColorCompat(R.color.BLACK)
            )

            // Logged on every setupView, which means again each time the view is recreated.
            AnalyticsTracker.logEvent2(
                "signup_plan_custom_viewed",
                AnalyticsParam("item_variant", "Custom"),
                AnalyticsParam(
                    "origin",
                    AnalyticsTracker.getTrackingFlag()
                )
            )

            // The minors button appears only when minor plans are not restricted and the config
            // enables them.
            minorPlansButton.setVisibleOrGone(
                !Analytics.isMinorPlansRestricted() && AppConfig.getInstance().config.isEnableMinorsPlan()
            )
            showIphonePromotionBannerIfRequired()
        }
    }

    /**
     * Wires clicks, toggles, wheel touches, promotion widget actions and the VAT switch to their
     * handlers.
     */
    public override fun setupListeners() {
        binding.apply {
            onClick(chooseCustomPlanButton) {
                onNextClick()
            }

            onClick(labelInternationalRates) {
                onInternationalRatesClick()
            }

            onClick(carryoverFeatureLabel) {
                onCarryOverFeatureClick()
            }

            onClick(anghamiFeatureLabel) {
                onAnghamiFeatureClick()
            }

            onClick(entertainerFeatureLabel) {
                onEntertainerFeatureClick()
            }

            onClick(paygButton) {
                PAYGClick()
            }

            onClick(starterPlansButton) {
                starterPlanClick()
            }

            onClick(minorPlansButton) {
                onMinorPlanClick()
            }

            checkedChanges(togglePaygBoostersCheckbox) { checked ->
                onTogglePAYGBoosters(checked)
            }

            checkedChanges(planFeaturesCheckbox) { checked ->
                onTogglePlanFeatures(checked)
            }

            // Any touch on a wheel stops the shake hint. onWheelsContainerTouched returns false,
            // so the touch still reaches the wheel.
            onTouch(wheelLocal, wheelData, wheelInternational) {
                onWheelsContainerTouched()
            }

            // Stores the chosen offer in the flow session under DATA_APPLIED_OFFER, where
            // savePlans and the eligibility check read it later, then marks that promo code in the
            // widget.
            promotionsWidgetView.onApplyClick = { offerDetails ->
                VirginApp
                    .getFlowSession()
                    .params["DATA_APPLIED_OFFER"] = offerDetails

                promotionsWidgetView.setOffersWithPromoCode(availablePromotions!!, offerDetails.promoCode)
                promotionsWidgetView.collapse()
            }

            // Removing the offer deletes the session key, so later saves skip the promo
            // eligibility check.
            promotionsWidgetView.onRemoveClick = {
                VirginApp
                    .getFlowSession()
                    .params
                    .remove("DATA_APPLIED_OFFER")
                promotionsWidgetView.setOffers(availablePromotions!!)
                promotionsWidgetView.collapse()
            }

            // Destructures the offer by position: the third component is the title, the fifth is
            // passed as the image URL and the eleventh is the terms body.
            promotionsWidgetView.onTermsAndConditionsClick = { (_, _, title, _, description, _, _, _, _, _, termsAndConditions) ->
                AppDialog.Builder()
                    .setImageUrl(description)
                    .setTitle(title)
                    .setBody(termsAndConditions)
                    .setPositiveButton(getString(R.string.btn_i_got_it))
                    .build()
                    .bring(childFragmentManager)
            }

            // Passing -1 to updatePriceView skips its unchanged-selection shortcut, so the prices
            // are reformatted for the new VAT choice.
            customPlansVatToggle.setOnCheckChangeListener { includeVAT ->
                this@NumberBookingPlanSelectionFragmentV3.includeVAT = includeVAT
                updatePriceView(-1)
            }
        }
    }

    /**
     * Shows or hides the PAYG booster section and flips the disclosure arrow to match.
     */
    private fun onTogglePAYGBoosters(checked: Boolean) {
        if (checked) {
            binding.apply {
                layoutPaygBoosters.show()

                togglePaygBoostersCheckbox
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_disclose_up_red,
                        0
                    )
            }
        } else {
            binding.apply {
                layoutPaygBoosters.hide()

                togglePaygBoostersCheckbox
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_disclose_down_red,
                        0
                    )
            }
        }
    }

    /**
     * Returns false so the wheel still handles the touch after the shake stops.
     */
    private fun onWheelsContainerTouched(): Boolean {
        stopWheelsShakeAnimation()

        return false
    }

    /**
     * Shows or hides the plan features list and flips its arrow to match. updatePlanFeatures
     * applies the same rule from the checkbox state.
     */
    private fun onTogglePlanFeatures(checked: Boolean) {
        if (checked) {
            binding.apply {
                planFeaturesLayout.show()

                planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_disclose_up_red,
                    0
                )
            }
        } else {
            binding.apply {
                planFeaturesLayout.hide()

                planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_disclose_down_red,
                    0
                )
            }
        }
    }

    /**
     * Refreshes everything that depends on the wheels. setDefault first moves the wheels to the
     * config's default ids. selectedPlanId is the plan just scrolled to, or -1 to force a full
     * price recompute.
     */
    private fun adjustUiState(setDefault: Boolean, selectedPlanId: Int = -1) {
        // Works only while the fragment is visible, so calls made before the view is shown change
        // nothing.
        if (!isVisible) return

        if (setDefault) {
            bindBundleIntoView(bizConfig.getDefaultPlanIds())
        }

        // Prices go first because updatePriceView may move the wheels to a locked bundle. The unit
        // labels below then read the final positions.
        updatePriceView(selectedPlanId)
        updatePlanFeatures()

        binding.apply {
            labelDataPlanUnit.text = getSelectedDataPlan()?.unitFormattedLong ?: ""
            labelDataPlanUnit.setVisibleOrGone(getSelectedDataPlan() != null)

            labelLocalPlanUnit.text = getSelectedLocalPlan()?.unitFormattedLong ?: ""
            labelLocalPlanUnit.setVisibleOrGone(getSelectedLocalPlan() != null)

            labelInternationalPlanUnit.text = getSelectedIntPlan()?.unitFormattedLong ?: ""
            labelInternationalPlanUnit.setVisibleOrGone(getSelectedIntPlan() != null)

            // An international plan with value 0 gets the rates label; otherwise the countries
            // label is shown. onInternationalRatesClick picks the country list type by the same
            // value test.
            if (getSelectedIntPlan() != null && getSelectedIntPlan()?.value == 0f) {
                labelInternationalRates.setText(R.string.Generic_PlanSelector_Button_IntRates_Lowercased)
            } else {
                labelInternationalRates.setText(R.string.Generic_PlanSelector_Button_IntCountries_Lowercased)
            }
        }

        // Runs last so the banner checks the data plan and product as they are after any wheel
        // moves.
        showIphonePromotionBannerIfRequired()
    }

    /**
     * The note shows only when the config flag is on, the data plan is at least the threshold in
     * isSelectedDataPlan10GbOrMore and the product commitment is 12 months.
     */
    private fun showIphonePromotionBannerIfRequired() {
        binding.apply {
            if (AppConfig.getInstance().config.isShow6mUnlPlanIphonePromo() &&
                isSelectedDataPlan10GbOrMore() &&
                is12MonthsPlanSelected()
            ) {
                stripeOnlineExclusiveNote.setVisibleOrGone(true)

                labelOnlineExclusiveNote.setLabel(getString(R.string.s12_5_UnlimitedData_PlansPicker_Label_UnlimitedDataPromo))

                // Tapping the note does nothing
                labelOnlineExclusiveNote.setOnClickListener {
                }
            } else {
                stripeOnlineExclusiveNote.setVisibleOrGone(false)
            }
        }
    }

    /**
     * Moves the wheels to the plans of a three-id bundle. Each id is searched in all three lists,
     * so order does not matter. For example, [205, 101, 300] with 101 at data index 4 sets
     * wheelData to 4. Any other array size is ignored.
     */
    private fun bindBundleIntoView(defaultPack: IntArray?) {
        if (defaultPack == null || defaultPack.size != 3) return

        var isDataSet = false
        var isLocalVoiceSet = false
        var isInternationalVoiceSet = false
        // The first id found in a list wins for that wheel. A wheel with no matching id keeps its
        // current item.
        for (i in 0..2) {
            val planId = defaultPack[i]
            if (!isDataSet) {
                val indexOfPlan = searchPlanIndex(dataPlans, planId)
                if (indexOfPlan >= 0) {
                    isDataSet = true
                    binding.wheelData.currentItem = indexOfPlan
                }
            }

            if (!isLocalVoiceSet) {
                val indexOfPlan = searchPlanIndex(localPlans, planId)
                if (indexOfPlan >= 0) {
                    isLocalVoiceSet = true
                    binding.wheelLocal.currentItem = indexOfPlan
                }
            }

            if (!isInternationalVoiceSet) {
                val indexOfPlan = searchPlanIndex(internationalPlans, planId)
                if (indexOfPlan >= 0) {
                    isInternationalVoiceSet = true
                    binding.wheelInternational.currentItem = indexOfPlan
                }
            }
        }
    }

    /**
     * Linear search that returns the index of the plan with this id. It returns -1 for a null
     * list, a negative id or no match. An unfilled bundle slot of 0 is searched like any other id.
     */
    private fun searchPlanIndex(plan: ArrayList<PlanDetails>?, id: Int): Int {
        var index = -1

        if (plan == null || id < 0) return index
        for (i in 0 until plan.size) {
            if (plan[i].id == id) return i
        }

        return index
    }

    /**
     * Rebuilds the three booster pages from the current boosters list and attaches the dot
     * indicator to the pager.
     */
    private fun bindBoosters() {
        binding.apply {
            pager.adapter = BoosterPagerAdapter(requireContext())
            pagerIndicator.setViewPager(pager)
        }
    }

    /**
     * Refills the wheels with the plans of the product on the current tab and tries to keep each
     * wheel on the plan it showed before. The tab must map to an entry in productsAvailablePlans,
     * because the lookup below is force-unwrapped.
     */
    private fun bindPlansAndPacks() {
        binding.apply {
            if (productsAvailablePlans == null) {
                return
            }

            // Prices, locked bundles and rewards are switched to this product before filtering.
            // isLockedPlanTrigger below reads the new lockedPlans.
            val plans = currentlySelectedProductAvailablePlans()!!
            combinationPrices = plans.packPrices
            lockedPlans = plans.lockedPlans
            availableRewards = plans.rewards
            // The current ids must be read before clearSpinners empties the lists; after that
            // every getter returns null.
            val selectedDataPlanId = getSelectedDataPlanId()
            val selectedLocalPlanId = getSelectedLocalPlanId()
            // -1 means no previous international plan to restore, used when the list is empty or
            // the wheel index is past its end.
            val selectedInternationalPlanId =
                if (internationalPlans == null || internationalPlans!!.isEmpty()) {
                    -1
                } else {
                    if (wheelInternational.currentItem < internationalPlans!!.size) getSelectedIntPlanId() else -1
                }
            clearSpinners()

            // Collects each distinct lockTriggerPlanId from the product's locked bundles.
            val lockingPlansToggles = ArrayList<Int>()
            for (lockedPacks in plans.lockedPlans) {
                if (!lockingPlansToggles.contains(lockedPacks.lockTriggerPlanId)) {
                    lockingPlansToggles.add(lockedPacks.lockTriggerPlanId)
                }
            }

            // Sorts the product's plans into the three lists by type. Trigger plans are skipped
            // while shouldIncludeLockedPlans is false, and plans of any other type are ignored.
            for (details in plans.plans) {
                if (!shouldIncludeLockedPlans && isLockedPlanTrigger(details.id)) {
                    continue
                }
                when (details.type) {
                    PlanType.DATA -> {
                        dataPlans?.add(details)
                    }

                    PlanType.VOICE_LOCAL -> {
                        localPlans?.add(details)
                    }

                    PlanType.VOICE_INTERNATIONAL -> {
                        internationalPlans?.add(details)
                    }

                    else -> Unit
                }
            }

            // Orders each list by VALUE_SORT before handing it to its adapter, so wheel position
            // follows plan value.
            dataPlans?.let { Collections.sort(it, PlanDetails.PlanSort.getComparator(PlanDetails.PlanSort.VALUE_SORT)) }
            localPlans?.let { Collections.sort(it, PlanDetails.PlanSort.getComparator(PlanDetails.PlanSort.VALUE_SORT)) }
            internationalPlans?.let { Collections.sort(it, PlanDetails.PlanSort.getComparator(PlanDetails.PlanSort.VALUE_SORT)) }

            dataPlansAdapter?.setPlans(dataPlans)
            localPlansAdapter?.setPlans(localPlans)
            internationalPlansAdapter?.setPlans(internationalPlans)

            // Restores each wheel to the position of its previous id in the new order. While
            // planLocked is true a match sends the wheel to item 0 instead. An id that no longer
            // exists leaves the wheel where it was.
            var i = 0
            dataPlans?.let { list ->
                for (details in list) {
                    if (details.id == selectedDataPlanId) {
                        wheelData.currentItem =
                            if (planLocked) 0 else i
                    }
                    i++
                }
            }

            i = 0
            localPlans?.let { list ->
                for (details in list) {
                    if (details.id == selectedLocalPlanId) {
                        wheelLocal.currentItem = if (planLocked) 0 else i
                    }
                    i++
                }
            }

            i = 0
            internationalPlans?.let { list ->
                for (details in list) {
                    if (details.id == selectedInternationalPlanId) {
                        wheelInternational.currentItem = if (planLocked) 0 else i
                    }
                    i++
                }
            }

            updatePlanFeatures()
        }
    }

    /**
     * Selects the tab whose product has this code. If several match, the last one wins; if none
     * do, the tab is unchanged. The index counts all products, which lines up with the tabs only
     * because PAYG is sorted last and has no tab.
     */
    private fun selectTabByProductCode(productCode: Int) {
        availableProducts?.let { products ->
            var i = 0
            for (p in products) {
                if (p.productCode == productCode) {
                    binding.tabsProducts.setSelectedIndex(i)
                }
                i++
            }
        }
    }

    /**
     * Opens the starter plan screen with the 1-month products that have locked bundles. It passes
     * their plans, the last such product and its rewards, and the pack prices that match each
     * locked bundle.
     */
    private fun starterPlanClick() {
        AnalyticsTracker.logEvent2(
            "Other_plans_opened",
            AnalyticsParam(
                "item_text", getString(
                    R.string.s12_5_Plan_Custom_Button_StarterPlans
                )
            )
        )
        val lockedPacks = ArrayList<PackPrice>()
        val plans = ArrayList<PlanDetails>()
        var product: Product? = null
        var rewards = RewardsCollection()

        // availableProducts and productsAvailablePlans must both be loaded, since both are
        // force-unwrapped.
        for (p in availableProducts!!) {
            if (p.commitmentDuration == 1) {
                for (productPlans in productsAvailablePlans!!) {
                    if (productPlans.productCode == p.productCode && productPlans.lockedPlans.isNotEmpty()) {
                        rewards = productPlans.rewards
                        plans.addAll(productPlans.plans)
                        product = p
                        for (lp in productPlans.lockedPlans) {
                            // A bundle whose id set is already covered by a collected price is
                            // skipped. Otherwise every pack price of the product with the same
                            // ids, as judged by CollectionUtils.haveSameElements, is added.
                            if (!lockedPacks.any {
                                    CollectionUtils.haveSameElements(
                                        it.planIdentification,
                                        lp.plansIds
                                    )
                                }
                            ) {
                                lockedPacks.addAll(
                                    productPlans.packPrices.stream()
                                        .filter { price ->
                                            CollectionUtils.haveSameElements(
                                                lp.plansIds,
                                                price.planIdentification
                                            )
                                        }
                                        .collect(Collectors.toList())
                                )
                            }
                        }
                    }
                }
            }
        }

        val data = Intent(getActivity(), StarterPlanSelectionActivity::class.java)
        data.putExtra("EXTRA_PRODUCT_PLANS", plans)
        data.putExtra("EXTRA_PRODUCT", product)
        data.putExtra("EXTRA_PACKAGE_PRICES", lockedPacks)
        data.putExtra("EXTRA_REWARDS", rewards as Parcelable)

        // The result comes back in onActivityResult under REQUEST_CODE_SELECT_STARTER_PLAN and is
        // saved with a promo check.
        startActivityForResult(data, REQUEST_CODE_SELECT_STARTER_PLAN)
    }

    /**
     * Opens the PAYG screen for the last product. After getProductsCallback moves the PAYG product
     * to the end, that is the PAYG product whenever one exists.
     */
    private fun PAYGClick() {
        AnalyticsTracker.logEvent2(
            "button_clicked",
            AnalyticsParam("item_text", "PAYG")
        )
        AnalyticsTracker.logEvent2(
            "Other_plans_opened",
            AnalyticsParam(
                "item_text",
                getString(R.string.s12_5_Plan_Custom_Button_PAYG)
            )
        )
        val i = Intent(getActivity(), PAYGSelectionActivity::class.java)
        i.putExtra("EXTRA_NUMBER_DETAILS", numberDetails)
        val products: List<Product> = this.availableProducts!!
        // Throws if the product list is empty, because of products.size - 1.
        i.putExtra("EXTRA_PAYG_PRODUCT", products[products.size - 1])
        startActivityForResult(i, REQUEST_CODE_SELECT_PAYG)
    }

    /**
     * Logs the click and shows the minors plan dialog for the current number. Nothing else in this
     * class sets is_minor_plan_selected to true.
     */
    private fun onMinorPlanClick() {
        AnalyticsTracker.logEvent2(
            "button_clicked",
            AnalyticsParam(
                "item_text", getString(
                    R.string.s12_5_Plan_Custom_Button_Minor
                )
            )
        )
        AnalyticsTracker.logEvent2(
            "Other_plans_opened",
            AnalyticsParam(
                "item_text",
                getString(R.string.s12_5_Plan_Custom_Button_Minor)
            )
        )
        val dialog = MinorsPlanSelectionDialog.newInstance(getDetailsNumber())
        dialog.show(childFragmentManager, MinorsPlanSelectionDialog::class.java.simpleName)
    }

    /**
     * Finds the plans entry for the product on the current tab. It returns null when no tab
     * product is selected or no entry has its code; with duplicate codes the last one wins.
     */
    private fun currentlySelectedProductAvailablePlans(): ProductAvailablePlans? {
        val product = getSelectedProduct()
        var productsAvailablePlan: ProductAvailablePlans? = null

        productsAvailablePlans?.let { products ->
            for (p in products) {
                if (product != null && p.productCode == product.productCode) {
                    productsAvailablePlan = p
                }
            }
        }

        return productsAvailablePlan
    }

    /**
     * Does nothing until international plans are loaded. A selected plan with a non-zero value
     * opens the roaming list; otherwise the list of all countries opens.
     */
    fun onInternationalRatesClick() {
        if (internationalPlans == null || internationalPlans!!.isEmpty()) {
            return
        }

        AnalyticsTracker.logEvent2(
            "button_clicked",
            AnalyticsParam("item_text", "Rates")
        )
        val rates =
            if (getSelectedIntPlan() != null && getSelectedIntPlan()?.value != 0f) {
                CountryListType.ROAMING
            } else {
                CountryListType.ALL_COUNTRIES
            }
        CountryListComposeDialogFragment(rates).show(parentFragmentManager, "country_list")
    }

    /**
     * With no international plan, or an empty one, the flow proceeds at once. Otherwise a dialog
     * lets the user continue or first view the matching country list, chosen by the same value-0
     * rule.
     */
    private fun onNextClick() {
        val selectedIntPlan: PlanDetails? = getSelectedIntPlan()
        if (selectedIntPlan == null || selectedIntPlan.isEmptyPlan) {
            processNextClick()
        } else {
            DialogUtils.showConfirmationDialog(
                getActivity(),
                getString(R.string.s12_5_Plan_Custom_IntPopup_Label_Title),
                getString(R.string.s12_5_Plan_Custom_IntPopup_Label_Body),
                getString(R.string.s12_5_Plan_Custom_IntPopup_Button_Continue),
                { processNextClick() },
                getString(R.string.s12_5_Plan_Custom_IntPopup_Button_Countries),
                {
                    val rates = if (selectedIntPlan.value == 0f) {
                        CountryListType.ALL_COUNTRIES
                    } else {
                        CountryListType.ROAMING
                    }
                    CountryListComposeDialogFragment(rates).show(parentFragmentManager, "country_list")
                }
            )
        }
    }

    /**
     * Asks for any plans already saved for this number and account. The number comes from the flow
     * session's EXTRA_NUMBER_DETAILS rather than from getDetailsNumber.
     */
    private fun getSavedPlans() {
        val accountNumber = VirginApp.getFlowSession().params["account_number"] as String?
        val detailsNumber = VirginApp.getFlowSession().params["EXTRA_NUMBER_DETAILS"] as NumberDetails?
        ApiClient
            .getPlansApi(getActivity())
            .getSavedPlans(
                detailsNumber?.mobileNumber?.number,
                accountNumber
            )
            .enqueue(getSavedPlansCallback)
    }

    /**
     * getOrNull returns null when the wheel index is past the end of the list, for example while
     * the list is still empty.
     */
    private fun getSelectedDataPlan(): PlanDetails? {
        return dataPlans?.getOrNull(binding.wheelData.currentItem)
    }

    private fun getSelectedIntPlan(): PlanDetails? {
        return internationalPlans?.getOrNull(binding.wheelInternational.currentItem)
    }

    private fun getSelectedLocalPlan(): PlanDetails? {
        return localPlans?.getOrNull(binding.wheelLocal.currentItem)
    }

    /**
     * The id getters return -1 when no plan is selected, which is the same sentinel
     * searchPlanIndex and bindPlansAndPacks use.
     */
    private fun getSelectedDataPlanId(): Int {
        return getSelectedDataPlan()?.id ?: -1
    }

    private fun getSelectedIntPlanId(): Int {
        return getSelectedIntPlan()?.id ?: -1
    }

    private fun getSelectedLocalPlanId(): Int {
        return getSelectedLocalPlan()?.id ?: -1
    }

    /**
     * The tab index is used directly as an index into availableProducts. That works because the
     * PAYG product is moved last and tabs are built only for the others.
     */
    private fun getSelectedProduct(): Product? {
        return availableProducts?.getOrNull(binding.tabsProducts.selectedIndex)
    }

    /**
     * True only when the product on the current tab has a 12-month commitment.
     */
    private fun is12MonthsPlanSelected(): Boolean {
        val selectedProduct = getSelectedProduct()
        return selectedProduct != null && selectedProduct.commitmentDuration == 12
    }

    /**
     * True when a data plan is selected and its convertedValue is at least 3.0.
     */
    private fun isEligibleFor5gbPromo(): Boolean {
        val selectedDataPlan = getSelectedDataPlan()
        return selectedDataPlan != null && selectedDataPlan.convertedValue >= 3.0
    }

    /**
     * True when some locked bundle both contains planId and names it as its trigger. It returns
     * false while lockedPlans is null.
     */
    private fun isLockedPlanTrigger(planId: Int): Boolean {
        var isTrigger = false
        lockedPlans?.let { list ->
            for (details in list) {
                if (details.plansIds.contains(planId) && details.lockTriggerPlanId == planId) {
                    isTrigger = true
                }
            }
        }
        return isTrigger
    }

    private fun isSelectedDataPlan10GbOrMore(): Boolean {
        val selectedDataPlan = getSelectedDataPlan()
        // 10 GiB expressed in bytes
        return selectedDataPlan != null && selectedDataPlan.value >= 1.0737418E10f
    }

    /**
     * Returns the ids of the selected plans in data, local, international order, skipping empty
     * wheels. updatePriceView compares lists by equality, so the order matters.
     */
    private fun getSelectedPlanIds(): List<Int> {
        val selectedPlans = ArrayList<Int>()
        val dataPlan = getSelectedDataPlan()
        val localPlan = getSelectedLocalPlan()
        val intPlan = getSelectedIntPlan()

        dataPlan?.let {
            selectedPlans.add(it.id)
        }

        localPlan?.let {
            selectedPlans.add(it.id)
        }

        intPlan?.let {
            selectedPlans.add(it.id)
        }

        return selectedPlans.toList()
    }

    /**
     * Requests the regular boosters of the last product, which is the PAYG one after reordering,
     * for all three plan types. The number details and a non-empty product list are required. The
     * daily boosters follow from getBoostersCallback.
     */
    private fun getBoosters() {
        val number = getDetailsNumber()!!.mobileNumber.number
        val lastProdCode =
            availableProducts!![availableProducts!!.size - 1].productCode.toString()
        if (number != null)
            ApiClient
                .getBoostersService(activity)
                .getBoostersByProduct(
                    number,
                    lastProdCode,
                    TextUtils.join(
                        ",",
                        arrayOf(
                            PlanType.DATA.value,
                            PlanType.VOICE_LOCAL.value,
                            PlanType.VOICE_INTERNATIONAL.value
                        )
                    ),
                    null
                ).enqueue(getBoostersCallback)
    }

    /**
     * Returns the boosters of one type whose daily-allowance flag equals the argument, sorted by
     * BoosterDetails' own ordering. The shared list is not changed.
     */
    private fun getBoostersByType(type: PlanType, dailyAllowance: Boolean): ArrayList<BoosterDetails> {
        val list = ArrayList<BoosterDetails>()
        for (details in boosters) {
            if (details.type == type &&
                (dailyAllowance && details.isDailyAllowance || !dailyAllowance && !details.isDailyAllowance)
            ) {
                list.add(details)
            }
        }
        list.sort()
        return list
    }

    /**
     * Same request as getBoosters but with the dailyallowance filter. It is skipped without a
     * number, in which case bindBoosters never runs.
     */
    fun dailyBoosters() {
        val number: String? = getDetailsNumber()?.mobileNumber?.number
        // With no products, the safe call gives null and toString() turns it into the text null.
        val lastProdCode =
            availableProducts?.lastOrNull()?.productCode.toString()
        if (number != null) ApiClient.getBoostersService(activity)
            .getBoostersByProduct(
                number, lastProdCode, TextUtils.join(
                    ",",
                    arrayOf(
                        PlanType.DATA.value,
                        PlanType.VOICE_LOCAL.value,
                        PlanType.VOICE_INTERNATIONAL.value
                    )
                ), "dailyallowance"
            ).enqueue(getDailyBoostersCallback)
    }

    /**
     * In the new-SIM flow and the default case the argument is used; only the session-number flow
     * reads SessionManager.
     */
    private fun getDetailsNumber(): NumberDetails? {
        return if (FeatureFlags2.isNewSimFlow())
            numberDetails
        else if (FeatureFlags2.isSessionNumberFlow())
            SessionManager.getNumberDetails()
        else
            numberDetails
    }

    /**
     * Shows progress only if the view binding exists, then asks for both commitment and PAYG
     * products. The rest of loading is chained from getProductsCallback.
     */
    private fun getProducts() {
        if (isNotNullBinding()) {
            binding.viewProgress.showProgress()
        }

        ApiClient.getProductsService(getActivity())
            .getAvailableProducts("commitment,payg")
            .enqueue(getProductsCallback)
    }

    /**
     * Requests the three plan types for all the given product codes in one call. The number
     * details must be present, since they are force-unwrapped.
     */
    private fun getAvailablePlansForProducts(productCodes: ArrayList<Int>) {
        ApiClient
            .getPlansApi(getActivity())
            .getAvailableProductPlans(
                getDetailsNumber()!!.mobileNumber.number,
                TextUtils.join(",", productCodes),
                TextUtils.join(
                    ",",
                    arrayOf(
                        PlanType.DATA.value,
                        PlanType.VOICE_LOCAL.value,
                        PlanType.VOICE_INTERNATIONAL.value
                    )
                )
            )
            .enqueue(getProductAvailablePlansCallback)
    }

    /**
     * Checks whether the applied offer fits the selected plans and product. It saves on eligible
     * or REQUIRE_EID, and otherwise lets the user save without the promo or close. Both save paths
     * pass false, so the check never loops.
     */
    private fun getPromoCodeEligibility(
        selectedPlansIds: List<Int>?,
        product: Product?,
        rechargeAmount: Int,
        offer: OfferDetails
    ) {
        val accountNumber = VirginApp.getFlowSession().params["account_number"] as String?
        ApiClient
            .getPromotionService(getActivity())
            .checkPromoCodeEligibility(
                accountNumber,
                product!!.productCode,
                offer.promoCode,
                TextUtils.join(",", selectedPlansIds!!)
            )
            .enqueue(object : VirginCallback<PromotionsEligibilityResponse>() {
                override fun onSuccess(
                    call: Call<PromotionsEligibilityResponse>,
                    response: PromotionsEligibilityResponse?,
                    rawResponse: Response<*>
                ) {
                    // The response can arrive after the screen is gone; it is acted on only while
                    // both the activity and the view exist.
                    if (isHolderActivityAlive && isViewCreated) {
                        var appliedOffer: OfferDetails? = null
                        // Only the first promotion in the response is considered. An empty or
                        // missing list counts as not eligible.
                        val promotion =
                            if (!response?.promotions.isNullOrEmpty()) response!!.promotions[0] else null

                        if (promotion != null &&
                            (promotion.eligibilityStatus == EligibilityResult.ELIGIBLE ||
                                    promotion.eligibilityStatus == EligibilityResult.REQUIRE_EID)
                        ) {
                            // Only PAYG products keep the recharge amount. Commitment products
                            // always save with 0.
                            if (product.productCategory == CustomerSegment.PAYG) {
                                savePlans(selectedPlansIds, product, rechargeAmount, false)
                            } else {
                                savePlans(selectedPlansIds, product, 0, false)
                            }
                        } else {
                            if (VirginApp.getFlowSession().params.containsKey("DATA_APPLIED_OFFER")) {
                                appliedOffer =
                                    VirginApp.getFlowSession().params["DATA_APPLIED_OFFER"] as OfferDetails?
                            }
                            // The body is the applied offer's non-eligibility text, or an empty
                            // string if the session has no offer. Close does nothing and Continue
                            // saves anyway.
                            DialogUtils.showConfirmationDialog(
                                activity,
                                getString(R.string.s12_5_Plan_Custom_PromoNotEligiblePopup_Label_Title),
                                appliedOffer?.nonEligibilityDescription ?: "",
                                getString(R.string.s12_5_Plan_Custom_PromoNotEligiblePopup_Button_Close),
                                { },
                                getString(R.string.s12_5_Plan_Custom_PromoNotEligiblePopup_Button_Continue),
                                {
                                    if (product.productCategory == CustomerSegment.PAYG) {
                                        savePlans(selectedPlansIds, product, rechargeAmount, false)
                                    } else {
                                        savePlans(selectedPlansIds, product, 0, false)
                                    }
                                }
                            )
                        }
                    }
                }

                // On network or API errors nothing is saved; the error dialog is shown while the
                // screen exists.
                override fun onError(
                    call: Call<PromotionsEligibilityResponse>,
                    response: ResponseBody?,
                    error: VirginError
                ) {
                    if (isHolderActivityAlive && isViewCreated) {
                        DialogUtils.showErrorDialog(
                            activity,
                            error
                        )
                    }
                }
            }.showDialog(getActivity(), R.string._checking))
    }

    /**
     * Loads offers for the promotion widget. Only called from onSelected when plan offers are
     * enabled in config.
     */
    private fun promotions() {
        ApiClient
            .content(activity)
            .getOffers()
            .enqueue(getPromotionsCallback)
    }

    /**
     * Saves the given plan ids for the product. Without number details or a mobile number it only
     * shows a generic error. With checkPromoCodeEligibilityIfNeeded set and an offer applied, it
     * goes through getPromoCodeEligibility first, which calls back here with the flag off.
     */
    private fun savePlans(
        selectedPlans: List<Int>?,
        selectedProduct: Product?,
        rechargeAmount: Int = 0,
        checkPromoCodeEligibilityIfNeeded: Boolean
    ) {
        if (getDetailsNumber() != null && getDetailsNumber()!!.mobileNumber != null) {
            val appliedOffer: OfferDetails? =
                if (VirginApp.getFlowSession().params.containsKey("DATA_APPLIED_OFFER")) {
                    VirginApp.getFlowSession().params["DATA_APPLIED_OFFER"] as OfferDetails?
                } else {
                    null
                }

            if (checkPromoCodeEligibilityIfNeeded && appliedOffer != null) {
                getPromoCodeEligibility(selectedPlans, selectedProduct, rechargeAmount, appliedOffer)
                return
            }

            // The ids are joined with commas, for example [12, 40, 7] gives 12,40,7. A null list
            // is passed on as null.
            val accountNumber = VirginApp.getFlowSession().params["account_number"] as String?
            val planIds = selectedPlans?.let { TextUtils.join(",", it) }
            // onSavedPlans is passed as the completion, so the flow moves on only after the view
            // model's save finishes.
            viewModel.requestSavePlan(
                getDetailsNumber()?.mobileNumber?.number,
                planIds,
                selectedProduct,
                accountNumber,
                rechargeAmount,
                ::onSavedPlans
            )
            return
        }

        DialogUtils.showConfirmationDialog(
            requireActivity(),
            getString(R.string.label_error),
            getString(R.string.error_unknown),
            getString(R.string.btn_ok)
        )
    }

    /**
     * The three feature dialogs open on the activity's fragment manager and only while the
     * fragment is attached.
     */
    private fun onCarryOverFeatureClick() {
        val activity2: Activity? = activity
        activity2?.let {
            val dialogFragment = DataCarryOverInfoDialogFragment
                .newInstance()
            dialogFragment.show(
                requireActivity().supportFragmentManager,
                DataCarryOverInfoDialogFragment.getTag()
            )
        }
    }

    private fun onAnghamiFeatureClick() {
        val activity2: Activity? = activity
        activity2?.let {
            val dialogFragment =
                PlanOfferAnghamiDialogFragment.newInstance()
            dialogFragment.show(requireActivity().supportFragmentManager, PlanOfferAnghamiDialogFragment.TAG)
        }
    }

    private fun onEntertainerFeatureClick() {
        val activity2: Activity? = activity
        activity2?.let {
            val dialogFragment = EntertainerInfoDialogFragment
                .create(R.string.s10_21_2_Plan_EntertainerPopup_Label_Title)
            dialogFragment.show(requireActivity().supportFragmentManager, EntertainerInfoDialogFragment.TAG)
        }
    }

    /**
     * Runs after a successful save. Inside the router activities it logs the selection, stores the
     * session parameters and moves the flow session on; anywhere else it returns RESULT_OK and
     * closes the activity.
     */
    internal fun onSavedPlans(selectedProduct: Product?, rechargeAmount: Int) {
        if (activity is RouterStepActivity ||
            activity is RouterMultiStepActivity
        ) {
            viewModel
                .logPlanSelectionEvent(
                    numberDetails,
                    selectedProduct,
                    rechargeAmount,
                    savedNumberPlan,
                    getSelectedLocalPlan(),
                    getSelectedIntPlan(),
                    getSelectedDataPlan(),
                    combinationPrices,
                    selectedPlansIds
                )

            val sessionParams: HashMap<String, Any?> = HashMap()
            // Device add-on eligibility is false when restricted. Otherwise it requires the add-on
            // feature and a 12-month product, so a 6-month product gives false.
            if (Analytics.isDeviceAddonRestricted()) {
                sessionParams["is_eligible_for_device_addon"] = false
            } else {
                sessionParams["is_eligible_for_device_addon"] =
                    bizConfig.isEnableDevicesAddOn() &&
                            selectedProduct != null &&
                            selectedProduct.commitmentDuration == 12
            }
            sessionParams["is_minor_plan_selected"] = false
            sessionParams["selected_pack_price"] = combinationsPrice
            sessionParams["current_product"] = selectedProduct
            Analytics.appendPlanSelection(sessionParams)
            // The selected product and matched pack price go into the flow session for the
            // following steps.
            VirginApp.getFlowSession().proceed(activity, sessionParams)
        } else {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    fun isSelected(): Boolean {
        return fragmentSelected
    }

    override fun onProgressStart() {
    }

    /**
     * The product tabs stay hidden until a non-empty product list exists.
     */
    override fun onProgressEnd() {
        binding.tabsProducts.setVisibleOrGone(availableProducts != null && !availableProducts!!.isEmpty())
    }

    /**
     * Handles the results of the three screens this page launches. Each path ends in savePlans
     * with the promo check enabled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_CONFIRM) {
            if (resultCode == Activity.RESULT_OK) {
                // A positive product code from the confirmation screen first switches the tab. The
                // save below then uses that tab's product and the wheels as they are.
                data?.getIntExtra("SELECTED_PRODUCT_CODE", 0)?.let {
                    if (it > 0) {
                        selectTabByProductCode(it)
                    }
                }

                savePlans(getSelectedPlanIds(), getSelectedProduct(), 0, true)
            }
        } else if (requestCode == REQUEST_CODE_SELECT_PAYG) {
            // A PAYG result saves every plan id of the returned product together with the chosen
            // recharge amount.
            if (resultCode == Activity.RESULT_OK && data != null) {
                @Suppress("DEPRECATION")
                val product = data.getParcelableExtra<Product>("EXTRA_PAYG_PRODUCT")
                val rechargeAmount = data.getIntExtra("EXTRA_RECHARGE_AMOUNT", 0)

                val planIds = ArrayList<Int>()
                // Finds the returned product's entry by code and collects all its plan ids.
                // productsAvailablePlans and the returned product must both be non-null here.
                for (productPlans in productsAvailablePlans!!) {
                    if (productPlans.productCode == product!!.productCode) {
                        for (plan in productPlans.plans) {
                            planIds.add(plan.id)
                        }
                    }
                }

                savePlans(
                    planIds,
                    product,
                    rechargeAmount,
                    true
                )
            }
        } else if (requestCode == REQUEST_CODE_SELECT_STARTER_PLAN) {
            // A starter result saves the returned plan ids and product. The product is read with
            // the typed call on API 33 and later.
            if (resultCode == Activity.RESULT_OK && data != null) {
                savePlans(
                    data.getIntegerArrayListExtra("EXTRA_SELECTED_PLANS_IDS"),
                    if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra(
                            "EXTRA_PRODUCT",
                            Product::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        (data.getParcelableExtra<Parcelable>("EXTRA_PRODUCT") as? Product)
                    },
                    0,
                    true
                )
            }
        }
    }

    /**
     * Starts the endless shake hint on the wheels and their unit labels, with local and
     * international delayed by 300ms and 500ms. Because the set is kept, a second call does
     * nothing.
     */
    private fun startWheelsShakeAnimationIfHasNot() {
        if (shakeAnimatorSet != null) return

        // The end listener uses this captured binding, so it resets exactly the views that were
        // animated.
        val binding = binding
        shakeAnimatorSet = AnimatorSet().apply {
            playTogether(
                createShakeAnimationForObject(binding.wheelData, 0L),
                createShakeAnimationForObject(binding.labelDataPlanUnit, 0L),
                createShakeAnimationForObject(binding.wheelLocal, 300L),
                createShakeAnimationForObject(binding.labelLocalPlanUnit, 300L),
                createShakeAnimationForObject(binding.wheelInternational, 500L),
                createShakeAnimationForObject(binding.labelInternationalPlanUnit, 500L)
            )
        }
        // An AnimatorSet duration applies to every child, so each shake cycle takes 3000ms.
        shakeAnimatorSet?.duration = 3000L
        shakeAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Put the wheels and their unit labels back in place once shaking stops
                listOf(
                    binding.wheelData,
                    binding.labelDataPlanUnit,
                    binding.wheelLocal,
                    binding.labelLocalPlanUnit,
                    binding.wheelInternational,
                    binding.labelInternationalPlanUnit
                ).forEach { it.translationY = 0f }
            }
        })
        shakeAnimatorSet?.start()
    }

    /**
     * Only a running set is ended. end() jumps the animators to their final values and fires
     * onAnimationEnd, which resets the translations.
     */
    private fun stopWheelsShakeAnimation() {
        if (shakeAnimatorSet != null && shakeAnimatorSet!!.isRunning) {
            shakeAnimatorSet!!.end()
        }
    }

    /**
     * Builds one repeating vertical shake for the view. Values from 0 through -3 and back to 0
     * fill the first 9 of 19 equal steps, and the trailing zeros hold the view still for the rest
     * of each cycle. repeatCount INFINITE means only end or cancel stops it.
     */
    private fun createShakeAnimationForObject(
        target: View,
        startDelay: Long
    ): ObjectAnimator {
        val y = ObjectAnimator.ofFloat(
            target,
            "translationY",
            0f, 20f, -20f, 20f, -20f, 10f,
            -10f, 3f, -3f, 0f, 0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f
        )
        y.repeatCount = ObjectAnimator.INFINITE
        y.startDelay = startDelay

        return y
    }

    /**
     * Wheels are told apart by their tag strings data, local and international. A wheel with
     * another tag, or an index past its list, falls through to a full recompute with -1.
     */
    private val spinnerViewUpdater: OnWheelScrollListener = object : OnWheelScrollListener {
        // A wheel settled: show its unit label again and refresh the selection
        override fun onScrollingFinished(spinner: AbstractWheel) {
            var selectedPid = -1
            binding.apply {
                if (spinner.tag != null) {
                    if (spinner.tag == "data" && spinner.currentItem < (dataPlans?.size ?: 0)) {
                        selectedPid = dataPlans!![spinner.currentItem].id
                        labelDataPlanUnit.show()
                        adjustUiState(false, selectedPid)

                        return
                    } else if (spinner.tag == "local" && spinner.currentItem < (localPlans?.size ?: 0)) {
                        selectedPid = localPlans!![spinner.currentItem].id
                        labelLocalPlanUnit.show()
                        adjustUiState(false, selectedPid)

                        return
                    } else if (spinner.tag == "international" && spinner.currentItem < (internationalPlans?.size ?: 0)) {
                        // The international branch does not return early; it reaches the shared
                        // call below with its plan id.
                        selectedPid = internationalPlans!![spinner.currentItem].id
                        labelInternationalPlanUnit.show()
                    }
                }

                adjustUiState(false, selectedPid)
            }
        }

        // A wheel started moving: hide its unit label
        override fun onScrollingStarted(spinner: AbstractWheel) {
            // Hiding the unit label with invisible rather than gone keeps the layout from shifting
            // while the wheel spins.
            binding.apply {
                if (spinner.tag != null) {
                    if (spinner.tag == "data") {
                        labelDataPlanUnit.setInvisible()
                    } else if (spinner.tag == "local") {
                        labelLocalPlanUnit.setInvisible()
                    } else if (spinner.tag == "international") {
                        labelInternationalPlanUnit.setInvisible()
                    }
                }
            }
        }
    }

    /**
     * The close action asks for confirmation. One choice just finishes the activity; the other
     * runs cancelNewSIM.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_close) {
            DialogUtils.showCloseFlowDialog(
                requireActivity(),
                {
                    activity?.finish()
                },
                {
                    cancelNewSIM()
                }
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared here and set in onResume so analyticsScreenName is null while paused.
        fragmentResumed = false
    }

    override fun onResume() {
        super.onResume()
        fragmentResumed = true
        // Asks the base class to report the screen again, now that the name may have become
        // non-null.
        invokeAnalyticsScreenUpdate()
    }

    /**
     * Cancels the shake and removes the scroll listeners before the base class destroys the view,
     * so no callback touches a dead binding.
     */
    override fun onDestroyView() {
        fragmentSelected = false
        shakeAnimatorSet?.cancel()
        binding.apply {
            wheelData.removeScrollingListener(spinnerViewUpdater)
            wheelLocal.removeScrollingListener(spinnerViewUpdater)
            wheelInternational.removeScrollingListener(spinnerViewUpdater)
        }
        super.onDestroyView()
    }

    /**
     * Rebuilds the feature list from up to 8 localised keys, numbered 0 to 7. Locked bundles use
     * the ValuePlans keys; otherwise the key holds the commitment length, for example
     * Generic_PlanFeatures_Commitment12_Label_3 for a 12-month product. Keys whose text is empty
     * are skipped.
     */
    private fun updatePlanFeatures() {
        binding.apply {

            if (productsAvailablePlans != null) {
                planFeaturesLayout.removeAllViews()
                // Texts are looked up by key name at runtime through the Lokalise resources, not
                // through generated resource ids.
                val localeResources = LokaliseResources(requireActivity())

                for (i in 0..7) {
                    var planFeatureText: String? = null
                    planFeatureText =
                        if (planLocked) {
                            val planFeature: String = String.format(
                                Locale.US,
                                "Generic_PlanFeatures_ValuePlans_Label_%d",
                                i
                            )
                            localeResources.getString(planFeature)
                        } else {
                            val planFeature: String = String.format(
                                Locale.US,
                                "Generic_PlanFeatures_Commitment%d_Label_%d",
                                getSelectedProduct()?.commitmentDuration ?: 0,
                                i
                            )
                            localeResources.getString(planFeature)
                        }

                    if (!TextUtils.isEmpty(planFeatureText)) {
                        val feature = TextView(context)
                        feature.text = planFeatureText
                        feature.typeface =
                            ResourcesCompat
                                .getFont(requireContext(), R.font.tajawal_regular)
                        feature.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        feature.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_green_tick_small,
                            0,
                            0,
                            0
                        )
                        feature.compoundDrawablePadding =
                            DimensionUtils.dpToPx(8f, context).toInt()
                        planFeaturesLayout.addView(feature)

                        // addView gives the child its parent's default layout params, so this cast
                        // holds because planFeaturesLayout is a LinearLayout.
                        val params = feature.layoutParams as LinearLayout.LayoutParams
                        params.topMargin =
                            DimensionUtils.dpToPx(10f, context)
                                .toInt()
                        feature.layoutParams = params
                    }

                    // The label and visibility updates below run on every loop pass and depend
                    // only on planLocked and the checkbox, so each pass sets the same values.
                    anghamiFeatureLabel.setVisibleOrGone(
                        AppConfig.getInstance().config.isAnghamiEnabled() && !planLocked
                    )
                    entertainerFeatureLabel.setLabel(
                        getString(R.string.Generic_PlanSelector_Label_PlanFeatures_Entertainer)
                    )

                    planFeaturesLayout.setVisibleOrGone(planFeaturesCheckbox.isChecked)
                    if (planFeaturesCheckbox.isChecked) {
                        planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_disclose_up_red,
                            0
                        )
                    } else {
                        planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_disclose_down_red,
                            0
                        )
                    }
                }
            }
        }
    }

    /**
     * Recomputes the selected ids, matched price, rewards and lock state, and refreshes the price
     * views. A positive selectedPlanId allows an early return when the ids are unchanged; -1
     * always recomputes.
     */
    private fun updatePriceView(selectedPlanId: Int = -1) {
        binding.apply {
            // Example: a scroll that settles on the same plan gives equal lists, so nothing is
            // redrawn or animated.
            if (selectedPlanId > -1 &&
                selectedPlansIds != null &&
                selectedPlansIds == getSelectedPlanIds()
            ) {
                return
            }

            selectedPlansIds = ArrayList()
            rewardsForCurrentSelection = RewardsCollection()

            // The previous plans are kept so the lock animation plays only for wheels whose plan
            // actually changed.
            val prevDataPlan = getSelectedDataPlan()
            val prevLocalPlan = getSelectedLocalPlan()
            val prevIntPlan = getSelectedIntPlan()
            // Moving onto a trigger plan pulls all three wheels to the first three ids of its
            // locked bundle.
            if (selectedPlanId > -1) {
                if (isLockedPlanTrigger(selectedPlanId)) {
                    lockedPlans?.let { list ->
                        for (locked in list) {
                            if (locked.plansIds.contains(selectedPlanId) &&
                                locked.lockTriggerPlanId == selectedPlanId
                            ) {
                                // Takes the first three ids of the bundle, so plansIds must hold
                                // at least three entries.
                                val bundleIds = IntArray(3)
                                for (i in 0..2) {
                                    bundleIds[i] = locked.plansIds[i]
                                }
                                bindBundleIntoView(bundleIds)
                            }
                        }
                    }
                }
            } else if (planLocked) {
                // Without a specific id, while a bundle is locked, each wheel moves forward to the
                // first non-trigger plan at or after its current index. For example, from index 2
                // with triggers at 2 and 3 it moves to 4; if none is found the wheel stays.
                dataPlans?.apply {
                    for (i in wheelData.currentItem until size) {
                        if (isLockedPlanTrigger(this[i].id) == false) {
                            wheelData.currentItem = i
                            break
                        }
                    }
                }

                localPlans?.apply {
                    for (i in wheelLocal.currentItem until size) {
                        if (isLockedPlanTrigger(this[i].id) == false) {
                            wheelLocal.currentItem = i
                            break
                        }
                    }
                }

                internationalPlans?.apply {
                    for (i in wheelInternational.currentItem until size) {
                        if (isLockedPlanTrigger(this[i].id) == false) {
                            wheelInternational.currentItem = i
                            break
                        }
                    }
                }
            } else if (!lockedPlans.isNullOrEmpty()) {
                // Otherwise, if any current plan is a trigger, the wheels are pulled to that
                // trigger's bundle.
                for (planId in getSelectedPlanIds()) {
                    lockedPlans?.let { list ->
                        for (locked in list) {
                            if (locked.plansIds.contains(planId) &&
                                locked.lockTriggerPlanId == planId
                            ) {
                                val bundleIds = IntArray(3)
                                for (i in 0..2) {
                                    bundleIds[i] = locked.plansIds[i]
                                }
                                bindBundleIntoView(bundleIds)
                            }
                        }
                    }
                }
            }

            // The ids are read again after any wheel moves above. These are the ones priced and
            // saved.
            val currentDataPlan = getSelectedDataPlan()
            val currentLocalPlan = getSelectedLocalPlan()
            val currentIntPlan = getSelectedIntPlan()
            if (currentDataPlan != null && currentDataPlan.id >= 0) {
                selectedPlansIds?.add(currentDataPlan.id)
            }
            if (currentLocalPlan != null && currentLocalPlan.id >= 0) {
                selectedPlansIds?.add(currentLocalPlan.id)
            }
            if (currentIntPlan != null && currentIntPlan.id >= 0) {
                selectedPlansIds?.add(currentIntPlan.id)
            }
            // PackPrice is built from the ids and compared by its equals; the first equal entry
            // wins. The result is null when the combination has no price.
            combinationsPrice =
                combinationPrices?.find { it == PackPrice(selectedPlansIds) }

            var dataCarryOverEligible = false
            combinationsPrice?.let {
                packagePrice = it.packagePrice
                rewardsForCurrentSelection = RewardsCollection()
                rewardsForCurrentSelection
                    .addAll(
                        it.getRewards(availableRewards)
                            .nonUserPromotionRewards
                    )
                dataCarryOverEligible = it.isEligibleForDataCarryOver
                // planLocked is recalculated only when a price matched. It becomes true if that
                // price equals the PackPrice of any locked bundle. Without a match the old value
                // stays.
                planLocked = false
                lockedPlans?.let { lockedPlans ->
                    for (lp in lockedPlans) {
                        if (it == PackPrice(lp.plansIds)) {
                            planLocked = true
                        }
                    }
                }
            }
            // Lock markers use invisible rather than gone so the wheel layout does not move when a
            // bundle locks.
            carryoverFeatureLabel.setVisibleOrGone(dataCarryOverEligible)
            layoutLock1.setVisibleOrInvisible(planLocked)
            layoutLock2.setVisibleOrInvisible(planLocked)
            containerLockInfo.setVisibleOrGone(planLocked && !dataCarryOverEligible)

            // The lock animation for a wheel plays only if both plans exist and their ids differ.
            if (prevDataPlan != null && currentDataPlan != null) {
                if (currentDataPlan.id != prevDataPlan.id) {
                    animationViewLockData.playAnimation()
                }
            }
            if (prevLocalPlan != null && currentLocalPlan != null) {
                if (currentLocalPlan.id != prevLocalPlan.id) {
                    animationViewLockLocal.playAnimation()
                }
            }
            if (prevIntPlan != null && currentIntPlan != null) {
                if (currentIntPlan.id != prevIntPlan.id) {
                    animationViewLockInternational.playAnimation()
                }
            }

            // The carry-over info is offered only when the combination qualifies and has no free
            // data reward, meaning a total of 0 or less.
            val showDataCarryOverInfo =
                dataCarryOverEligible && rewardsForCurrentSelection
                    .getFreePlanRewardsTotalValue(
                        PlanType.DATA
                    ) <= 0f
            viewFreePlanBadgeLocal.setAmount(
                rewardsForCurrentSelection.getFreePlanRewardsTotalValue(PlanType.VOICE_LOCAL),
                PlanType.VOICE_LOCAL,
                false,
                false
            )
            viewFreePlanBadgeData.setAmount(
                rewardsForCurrentSelection.getFreePlanRewardsTotalValue(PlanType.DATA),
                PlanType.DATA,
                dataCarryOverEligible,
                showDataCarryOverInfo
            )
            // The listener is set on every recompute and uses that recompute's
            // showDataCarryOverInfo value.
            viewFreePlanBadgeData.setOnClickListener {
                if (showDataCarryOverInfo) {
                    activity?.let {
                        DataCarryOverInfoDialogFragment
                            .newInstance()
                            .show(
                                it.supportFragmentManager,
                                DataCarryOverInfoDialogFragment.getTag()
                            )
                    }
                }
            }
            viewFreePlanBadgeInternational.setAmount(
                rewardsForCurrentSelection.getFreePlanRewardsTotalValue(PlanType.VOICE_INTERNATIONAL),
                PlanType.VOICE_INTERNATIONAL,
                false,
                false
            )
            entertainerFeatureLabel.setVisibleOrGone(rewardsForCurrentSelection.entertainerReward != null)

            // Prices are drawn only after products have loaded.
            if (availableProducts != null) {
                val selectedProduct = getSelectedProduct()
                // Products longer than one month show the total, the original total and the
                // monthly price. One-month products show just the total in the monthly layout.
                if (selectedProduct != null && selectedProduct.commitmentDuration > 1) {
                    // With no original total, the three price labels keep their previous text;
                    // only the duration and layouts are updated.
                    if (packagePrice.totalOriginalPrice != null) {
                        commitmentPlanOriginalPriceLabel.text = getString(
                            R.string.label_price,
                            if (includeVAT) {
                                packagePrice
                                    .totalOriginalPrice
                                    .totalPriceFormatted
                            } else {
                                packagePrice
                                    .totalOriginalPrice
                                    .originalPriceWithoutVATFormatted
                            }
                        )
                        commitmentPlanPriceLabel.text = getString(
                            R.string.label_price,
                            if (includeVAT) {
                                packagePrice
                                    .totalPrice
                                    .totalPriceFormatted
                            } else {
                                packagePrice
                                    .totalPrice
                                    .originalPriceWithoutVATFormatted
                            }
                        )
                        commitmentPlanMonthlyPriceLabel.text = getString(
                            R.string.s12_5_Plan_Custom_Price_BodyCommitment,
                            if (includeVAT) {
                                packagePrice.monthlyPrice.totalPriceFormatted
                            } else {
                                packagePrice
                                    .monthlyPrice
                                    .originalPriceWithoutVATFormatted
                            }
                        )
                    }
                    commitmentPlanDurationLabel.text =
                        getString(R.string.s12_5_Plan_Custom_Price_TitleCommitment, selectedProduct.commitmentDuration)

                    commitmentPlanPriceLayout.show()
                    monthlyPlanPriceLayout.hide()
                } else {
                    monthlyPlanPriceLabel.text = getString(
                        R.string.label_price,
                        if (includeVAT) {
                            packagePrice
                                .totalPrice
                                .totalPriceFormatted
                        } else {
                            packagePrice
                                .totalPrice
                                .originalPriceWithoutVATFormatted
                        }
                    )

                    commitmentPlanPriceLayout.hide()
                    monthlyPlanPriceLayout.show()
                }

                // The previous collector is always cancelled first, so at most one banner
                // collector is running.
                deviceAddonBannerJob?.cancel()
                if (bizConfig.isEnableDevicesAddOn() &&
                    selectedProduct?.commitmentDuration == 12 &&
                    !Analytics.isDeviceAddonRestricted()
                ) {
                    // Each run of this branch replaces the previous collector with one on the
                    // view's lifecycle scope, and every preferences emission shows the banner again. The
                    // banner is also shown at once below, without waiting for an emission.
                    deviceAddonBannerJob = viewLifecycleOwner.lifecycleScope.launch {
                        dataStoreManager.preferencesFlow().collectLatest {
                            deviceAddonBanner.setVisibleOrGone(true)
                        }
                    }
                    deviceAddonBanner.show()
                } else {
                    deviceAddonBanner.hide()
                }
            }
        }
    }

    /**
     * Empties the three lists and refreshes the adapters, so the wheels show nothing until the
     * lists are refilled.
     */
    private fun clearSpinners() {
        dataPlans?.clear()
        localPlans?.clear()
        internationalPlans?.clear()

        dataPlansAdapter?.refresh()
        localPlansAdapter?.refresh()
        internationalPlansAdapter?.refresh()
    }

    /**
     * Only the flag changes. No analytics refresh happens until the page is selected again.
     */
    fun onDeselected() {
        fragmentSelected = false
    }

    /**
     * The screen-name update fires only on the change from not selected to selected. Every call
     * still logs the checkout event and starts loading products, and offers too when enabled.
     */
    override fun onSelected() {
        if (!fragmentSelected) {
            fragmentSelected = true
            invokeAnalyticsScreenUpdate()
        }

        lifecycleScope.launch(Dispatchers.Main) {
            val params = Bundle()
            params.putString("fb_content_id", AnalyticsTracker.createUniqueId())
            params.putString("fb_content_type", "product")
            params.putString("fb_currency", "AED")
            params.putString("fb_description", "")

            // Logs an initiated-checkout event on the app's events logger with a fresh content id
            // and AED as currency.
            VirginApp.getInstance().facebookEventsLogger.logEvent(
                "fb_mobile_initiated_checkout",
                params
            )

            getProducts()
            if (AppConfig.getInstance().config.isPlanOfferEnabled()) promotions()
        }
    }

    /**
     * Collects the view model's events with a loading overlay showing the saving message while a
     * save runs.
     */
    override fun subscribeUI() {
        collectWithLoading(
            viewModel.uiEvents.receiveAsFlow(),
            loadingConfig = LoadingConfig(messageRes = R.string._saving_your_plan)
        )
    }

    /**
     * Products longer than one month save straight away with the promo check. A one-month product
     * opens the confirmation screen unless a bundle is locked, in which case it also saves
     * straight away.
     */
    private fun processNextClick() {
        val selectedProduct = getSelectedProduct()
        if (selectedProduct.isNotNull() && selectedProduct!!.commitmentDuration > 1) {
            savePlans(getSelectedPlanIds(), selectedProduct, 0, true)
        } else if (!planLocked) {
            startPlanSelectionConfirmationActivity(selectedProduct)
        } else {
            savePlans(getSelectedPlanIds(), selectedProduct, 0, true)
        }
    }

    /**
     * Needs a plan on every wheel and a product; otherwise nothing happens. The confirmation
     * screen receives every product's plans, with pack prices cut down to the one matching the
     * current ids, and only the commitment products.
     */
    private fun startPlanSelectionConfirmationActivity(selectedProduct: Product?) {
        val dataPlan = getSelectedDataPlan()
        val localPlan = getSelectedLocalPlan()
        val intPlan = getSelectedIntPlan()

        if (dataPlan != null && localPlan != null && intPlan != null && selectedProduct != null) {
            val productAvailablePlan = ArrayList<ProductAvailablePlans>()
            // Built from the current ids and compared with each pack price by equality, the same
            // way as in updatePriceView.
            val selectedPackagePrice = PackPrice(getSelectedPlanIds())
            for (productPlans in productsAvailablePlans!!) {
                val productAvailablePlans2 = ProductAvailablePlans()
                productAvailablePlans2.productCode = productPlans.productCode
                productAvailablePlans2.recommendedPlansIDs = productPlans.recommendedPlansIDs
                productAvailablePlans2.plans = productPlans.plans
                productAvailablePlans2.packPrices = ArrayList()
                productAvailablePlans2.rewards = productPlans.rewards

                for (packPrice in productPlans.packPrices) {
                    if (packPrice == selectedPackagePrice) {
                        productAvailablePlans2.packPrices.add(packPrice)
                    }
                }

                productAvailablePlan.add(productAvailablePlans2)
            }

            val commitmentProducts = ArrayList<Product>()
            for (product in availableProducts!!) {
                if (product.productCategory == CustomerSegment.COMMITMENT) {
                    commitmentProducts.add(product)
                }
            }

            // The confirmation result returns through onActivityResult under REQUEST_CODE_CONFIRM.
            PlanSubscriptionConfirmationActivity
                .launch(
                    requireContext(),
                    dataPlan,
                    localPlan,
                    intPlan,
                    productAvailablePlan,
                    commitmentProducts,
                    selectedProduct,
                    false,
                    true
                ) { intent ->
                    startActivityForResult(intent, REQUEST_CODE_CONFIRM)
                }
        }
    }

    /**
     * Restores a selection saved earlier for this number, or starts the shake hint when there is
     * none. It is the last call of the loading chain.
     */
    private val getSavedPlansCallback: VirginCallback<SavedPlans> =
        object : VirginCallback<SavedPlans>() {
            override fun onSuccess(
                call: Call<SavedPlans>,
                response: SavedPlans?,
                rawResponse: Response<*>
            ) {
                if (isHolderActivityAlive && isViewCreated) {
                    binding.viewProgress.hideProgress()
                    if (response != null &&
                        response.numbersPlans != null &&
                        !response.numbersPlans.isEmpty()
                    ) {
                        // Only the first saved entry is used. Its plans fill the bundle as data in
                        // slot 0, local in slot 1 and international in slot 2; a missing type
                        // leaves 0.
                        savedNumberPlan = response.numbersPlans[0]
                        if (savedNumberPlan?.plans != null) {
                            val bundleIds = IntArray(3)
                            savedNumberPlan?.plans?.forEach { plan ->
                                when (plan.type) {
                                    PlanType.DATA -> {
                                        bundleIds[0] = plan.id
                                    }

                                    PlanType.VOICE_LOCAL -> {
                                        bundleIds[1] = plan.id
                                    }

                                    PlanType.VOICE_INTERNATIONAL -> {
                                        bundleIds[2] = plan.id
                                    }

                                    else -> Unit
                                }
                            }
                            bindBundleIntoView(bundleIds)
                            // Switching the tab does not rebind the wheels to that product's
                            // plans; only the wheel positions and the price are refreshed below.
                            savedNumberPlan?.let { selectTabByProductCode(it.productCode) }
                        }

                        adjustUiState(false, -1)
                    }

                    // Nothing to shake when a saved selection with plans was restored
                    if (!response?.numbersPlans.isNullOrEmpty() &&
                        !response?.numbersPlans?.firstOrNull()?.plans.isNullOrEmpty()
                    ) {
                        return
                    }
                    // Reached when the response has no saved entry or the entry has no plans, so
                    // the user is prompted to spin the wheels.
                    startWheelsShakeAnimationIfHasNot()
                }
            }

            override fun onError(
                call: Call<SavedPlans>,
                response: ResponseBody?,
                error: VirginError
            ) {
                if (isHolderActivityAlive && isViewCreated) {
                    // On failure the progress is hidden and the error shown; the wheels keep their
                    // default selection.
                    binding.viewProgress.hideProgressWithMain(false)
                    DialogUtils.showErrorDialog(
                        activity,
                        error
                    )
                }
            }
        }

    /**
     * Handles the product list. It sorts the products, moves the first PAYG product to the end,
     * builds the tabs, then asks in parallel for the plans of all product codes and for the
     * boosters.
     */
    private val getProductsCallback: VirginCallback<ArrayList<Product>> =
        object : VirginCallback<ArrayList<Product>>() {
            override fun onSuccess(
                call: Call<ArrayList<Product>>,
                response: ArrayList<Product>?,
                rawResponse: Response<*>
            ) {
                if (!isHolderActivityAlive) {
                    return
                }
                // availableProducts becomes the same list object as response, so the sort and the
                // PAYG move below are visible through both.
                availableProducts = response
                availableProducts?.sort()

                if (!availableProducts.isNullOrEmpty()) {
                    var product: Product? = null
                    for (p in availableProducts!!) {
                        if (p.productCategory == CustomerSegment.PAYG) {
                            product = p
                            break
                        }
                    }

                    // Moving PAYG to the end keeps tab indexes equal to list indexes and makes the
                    // last product the PAYG one for getBoosters and PAYGClick.
                    if (product != null) {
                        availableProducts?.remove(product)
                        availableProducts?.add(product)
                    }
                }

                setupTabsBar()

                // Product codes are taken from the response through
                // FeatureFlags.getProductCodesList.
                val allProductCodes: ArrayList<Int> =
                    FeatureFlags.getProductCodesList(response)

                getAvailablePlansForProducts(allProductCodes)

                getBoosters()
            }

            override fun onError(
                call: Call<ArrayList<Product>>,
                response: ResponseBody?,
                error: VirginError
            ) {
                if (isHolderActivityAlive && isViewCreated) {
                    binding.viewProgress.hideProgressWithMain(false)
                    // Called directly because hiding the progress this way may not report an end,
                    // so the tabs are hidden for an empty list.
                    onProgressEnd()
                    DialogUtils.showErrorDialog(
                        activity,
                        error
                    )
                }
            }
        }

    /**
     * Keeps one plans entry per loaded product, in product order, taking the first one with a
     * matching code. It then fills the wheels and applies the default bundle.
     */
    private val getProductAvailablePlansCallback: VirginCallback<ArrayList<ProductAvailablePlans>> =
        object : VirginCallback<ArrayList<ProductAvailablePlans>>() {
            override fun onSuccess(
                call: Call<ArrayList<ProductAvailablePlans>>,
                response: ArrayList<ProductAvailablePlans>?,
                rawResponse: Response<*>
            ) {
                if (!isHolderActivityAlive) {
                    return
                }

                if (response != null) {
                    productsAvailablePlans = ArrayList()
                    availableProducts?.forEach { prod ->
                        for (ap in response) {
                            if (ap.productCode == prod.productCode) {
                                productsAvailablePlans?.add(ap)
                                break
                            }
                        }
                    }

                    bindPlansAndPacks()
                    // setDefault=true moves the wheels to the config's default ids once the lists
                    // are filled.
                    adjustUiState(true, -1)
                }

                // Runs even when the response is null, so saved plans are always requested after
                // this call returns.
                getSavedPlans()
            }

            override fun onError(
                call: Call<ArrayList<ProductAvailablePlans>>,
                response: ResponseBody?,
                error: VirginError
            ) {
                if (isHolderActivityAlive && isViewCreated) {
                    binding.viewProgress.hideProgressWithMain(false)
                    DialogUtils.showErrorDialog(
                        activity,
                        error
                    )
                }
            }
        }

    /**
     * Stores the regular boosters and only then requests the daily ones, so the daily list is
     * added after them. A failure here stops the chain and the pager stays empty.
     */
    private val getBoostersCallback: VirginCallback<ArrayList<BoosterDetails>> =
        object : VirginCallback<ArrayList<BoosterDetails>>() {
            override fun onSuccess(
                call: Call<ArrayList<BoosterDetails>>,
                response: ArrayList<BoosterDetails>?,
                rawResponse: Response<*>
            ) {
                if (isHolderActivityAlive && isViewCreated) {
                    response?.let {
                        boosters = it
                    }
                    dailyBoosters()
                }
            }

            override fun onError(
                call: Call<ArrayList<BoosterDetails>>,
                response: ResponseBody?,
                error: VirginError
            ) {
                if (isHolderActivityAlive && isViewCreated) {
                    DialogUtils.showErrorDialog(
                        activity,
                        error
                    )
                }
            }
        }

    /**
     * Adds the daily boosters to the regular ones and then builds the pager. An empty response
     * still builds the pages from the regular list.
     */
    private val getDailyBoostersCallback: VirginCallback<ArrayList<BoosterDetails>> =
        object : VirginCallback<ArrayList<BoosterDetails>>() {
            override fun onError(
                call: Call<ArrayList<BoosterDetails>>,
                response: ResponseBody?,
                error: VirginError
            ) {
                if (isHolderActivityAlive && isViewCreated) {
                    DialogUtils.showErrorDialog(
                        activity,
                        error
                    )
                }
            }

            override fun onSuccess(
                call: Call<ArrayList<BoosterDetails>>,
                response: ArrayList<BoosterDetails>?,
                rawResponse: Response<*>
            ) {
                if (isHolderActivityAlive && isViewCreated) {
                    if (response != null && !response.isEmpty()) {
                        boosters.addAll(response)
                    }
                    bindBoosters()
                }
            }
        }

    /**
     * Keeps the offers whose availability is MOBILE or ALL from every category, and shows them in
     * the promotion widget. A null response shows an empty widget.
     */
    private val getPromotionsCallback: VirginCallback<List<OfferCategory>> =
        object : VirginCallback<List<OfferCategory>>() {
            override fun onSuccess(
                call: Call<List<OfferCategory>>,
                response: List<OfferCategory>?,
                rawResponse: Response<*>
            ) {
                if (isHolderActivityAlive && isViewCreated) {
                    availablePromotions = ArrayList()
                    response?.let {
                        for (category in response) {
                            for (offer in category.offers.orEmpty()) {
                                if (offer.availability == OfferDetails.Availability.MOBILE ||
                                    offer.availability == OfferDetails.Availability.ALL
                                ) {
                                    availablePromotions!!.add(offer)
                                }
                            }
                        }
                    }
                    binding.promotionsWidgetView.setOffers(availablePromotions!!)
                }
            }

            override fun onError(
                call: Call<List<OfferCategory>>,
                response: ResponseBody?,
                error: VirginError
            ) {
                if (isHolderActivityAlive && isViewCreated) {
                    DialogUtils.showErrorDialog(
                        activity,
                        error
                    )
                }
            }
        }

    /**
     * Builds one tab per non-PAYG product, showing its commitment length and discount. A tab click
     * rebinds the wheels for the new product and refreshes the state. By default the last 12-month
     * product is selected.
     */
    private fun setupTabsBar() {
        if (availableProducts != null) {
            val tabs: ArrayList<TabsView.TabItem> = ArrayList()
            availableProducts?.forEach { product ->
                if (product.productCategory != CustomerSegment.PAYG) {
                    val tabCommitments = CommitmentProductTabViewV2.createDefault(context)
                    tabCommitments.setBackgroundResource(R.drawable.bg_product_tab)
                    tabCommitments.setCommitment(product.commitmentDuration, product.commitmentDiscountPercentage)

                    tabs.add(TabsView.ViewTab(tabCommitments))
                }
            }

            binding.tabsProducts.clearTabs()
            binding.tabsProducts.setTabs(tabs)
            binding.tabsProducts.setOnTabClickListener { _ ->
                if (productsAvailablePlans != null) {
                    val selectedProduct = getSelectedProduct()
                    if (selectedProduct != null) {
                        AnalyticsTracker.logEvent2(
                            "tab_selected",
                            AnalyticsParam("item_id", selectedProduct.commitmentDuration.toLong())
                        )

                        // The analytics text is set for 1, 6 and 12 months only; any other length
                        // is logged as an empty string.
                        var position = ""
                        when (selectedProduct.commitmentDuration) {
                            1 -> position = "1month"
                            6 -> position = "6months"
                            12 -> position = "12months"
                        }

                        AnalyticsTracker.logEvent2(
                            "button_clicked",
                            AnalyticsParam("item_text", position)
                        )
                    }

                    // Runs whenever plans have loaded, even if no product is selected. It is what
                    // swaps the wheels to the new product's plans.
                    bindPlansAndPacks()
                    adjustUiState(false, -1)
                }
            }

            // Because of the loop, the last 12-month commitment product ends up selected when
            // there are several.
            availableProducts?.let { products ->
                var i = 0
                for (p in products) {
                    if (p.productCategory != CustomerSegment.PAYG &&
                        p.commitmentDuration == 12
                    ) {
                        binding.tabsProducts.setSelectedIndex(i)
                    }
                    i++
                }
            }
        }
    }

    /**
     * Three fixed booster pages. Page 0 is local voice, page 1 is data together with its daily
     * boosters, and page 2 is international voice. Each page is built from the boosters list when
     * it is created.
     */
    inner class BoosterPagerAdapter(private val context: Context) : PagerAdapter() {
        override fun getCount(): Int {
            return 3
        }

        /**
         * instantiateItem returns the page view itself, so the view is its own key.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layout =
                PAYGPlanDetailsView(context)
            var planType = PlanType.VOICE_LOCAL
            var plans: ArrayList<BoosterDetails> = ArrayList<BoosterDetails>()
            var dailyBoosters: ArrayList<BoosterDetails> = ArrayList<BoosterDetails>()
            when (position) {
                0 -> {
                    plans = getBoostersByType(planType, false)
                }

                1 -> {
                    planType = PlanType.DATA
                    plans = getBoostersByType(planType, false)
                    dailyBoosters = getBoostersByType(planType, true)
                }

                2 -> {
                    planType = PlanType.VOICE_INTERNATIONAL
                    plans = getBoostersByType(planType, false)
                }
            }

            layout.setBoosters(plans, dailyBoosters, planType)

            container.addView(layout)

            return layout
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * The request codes must stay distinct; onActivityResult tells the three launched screens
     * apart by them.
     */
    companion object {
        private const val ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS"
        private const val REQUEST_CODE_CONFIRM: Int = 7777
        private const val REQUEST_CODE_SELECT_PAYG: Int = 8888
        private const val REQUEST_CODE_SELECT_STARTER_PLAN: Int = 9999

        /**
         * Stores the number details in the arguments, where onFirstLaunch reads them back. A null
         * value is stored as null.
         */
        fun newInstance(details: NumberDetails?): NumberBookingPlanSelectionFragmentV3 {
            val fragment =
                NumberBookingPlanSelectionFragmentV3()
            val data = Bundle()
            data.putParcelable(ARG_NUMBER_DETAILS, details)
            fragment.arguments = data
            return fragment
        }
    }
}
