/*
 * Lets the user pick a local, a data and an international plan for a minor's line on three spinner
 * wheels, then shows the matching price bundle, discount, free-plan badges and feature list, and
 * saves the choice and moves the signup flow on. setupView asks the view model to fetch plans; a
 * successful planState reaches setupAdapters, which fills the wheels and either preselects saved
 * plans or plays a shake hint. Every finished wheel scroll goes through updateUI, which finds the
 * PackPrice whose ids match the three selected plans and redraws every section from it. Continue
 * opens a confirmation whose confirm button calls savePlan; the save result comes back on
 * actionChannel, and only its success calls continueFlow. All lookups index the view model's
 * currentState plan lists by each wheel's currentItem, so those lists and the adapters' lists must
 * stay in the same order.
 */
package com.dalnevan.uae.ui.minors_plan

import com.dalnevan.uae.ui.base.dialogs.ViewModelDialogFragment as BindingDialogFragment
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import antistatic.spinnerwheel.AbstractWheel
import antistatic.spinnerwheel.OnWheelScrollListener
import device.catalogue.CombineProductPlans
import com.lokalise.sdk.LokaliseResources
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.adapter.PlanSpinnerAdapter
import com.dalnevan.uae.databinding.DialogMinorsPlanSelectionBinding
import com.dalnevan.uae.fragment.DataCarryOverInfoDialogFragment
import com.dalnevan.uae.fragment.EntertainerInfoDialogFragment
import com.dalnevan.uae.fragment.PlanOfferAnghamiDialogFragment
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PackPrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.RewardsCollection
import com.dalnevan.uae.model.SavedPlans
import com.dalnevan.uae.model.enums.PlanType as ProductPlanType
import com.dalnevan.uae.ui.country_rates.CountryListComposeDialogFragment
import com.dalnevan.uae.ui.country_rates.CountryListType as CountryListTab
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.FormatUtils
import dagger.hilt.android.AndroidEntryPoint
import extensions.onClick
import extensions.checkedChanges
import extensions.clickWithDelay
import extensions.getColorCompat
import extensions.observeState
import app.extensions.setVisible as show
import app.extensions.setGone as hide
import app.extensions.setGone
import app.extensions.setInvisible
import app.extensions.setVisible
import app.extensions.setVisibleOrGone
import app.extensions.setVisibleOrInvisible
import flow.FlowFlagHelper
import java.util.Locale
import kotlinx.coroutines.flow.receiveAsFlow
import app.result.LoadingData

/**
 * Marks the fragment for Hilt injection, which the viewModels() delegate below relies on to build
 * its view model.
 */
@AndroidEntryPoint
class MinorsPlanSelectionDialog : BindingDialogFragment<DialogMinorsPlanSelectionBinding, MinorsPlansViewModel>() {

    /**
     * Fragment-scoped view model whose currentState holds the plan lists, pack prices and locked
     * plans that every selection lookup reads.
     */
    override val viewModel: MinorsPlansViewModel by viewModels()

    /**
     * Names which wheel a lookup or refresh refers to; it is separate from the imported
     * ProductPlanType, which is used only for reward totals.
     */
    private enum class PlanType {
        LOCAL,
        DATA,
        INTERNATIONAL
    }

    /**
     * Built at most once, by startWheelsShakeAnimationIfHasNot. It stays non-null after the
     * animation ends, so the hint never replays for this dialog instance.
     */
    private var shakeAnimatorSet: AnimatorSet? = null

    /**
     * Read lazily from the arguments set by newInstance. It is null when there are no arguments,
     * no entry, or a value of another type. API 33 and above use the typed getParcelable; older
     * versions use the untyped call with a safe cast.
     */
    val numberDetails: NumberDetails? by lazy {
        val args = arguments ?: return@lazy null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(EXTRA_NUMBER_DETAILS, NumberDetails::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>(EXTRA_NUMBER_DETAILS) as? NumberDetails
        }
    }

    /**
     * While false, setupLockedPlan returns false at once and no lock UI is shown. The value is
     * also passed to fetchProductsAndPlans.
     */
    private var showLockedPlan: Boolean = false

    override fun setupListeners() {
        binding.apply {
            clickWithDelay(closeButton) {
                dismissAllowingStateLoss()
            }
            // Continue does not save directly. It opens a confirmation, and only the confirm
            // button reaches savePlan.
            clickWithDelay(btnContinue) {
                showMinorActivation()
            }

            clickWithDelay(binding.labelInternationalRates) {
                onInternationalRatesClick()
            }

            clickWithDelay(binding.carryoverFeatureLabel) {
                onCarryOverFeatureClick()
            }

            clickWithDelay(binding.anghamiFeatureLabel) {
                onAnghamiFeatureClick()
            }

            clickWithDelay(binding.entertainerFeatureLabel) {
                onEntertainerFeatureClick()
            }


            checkedChanges(binding.planFeaturesCheckbox) { onTogglePlanFeatures(it) }

            // The VAT toggle only redraws the price labels for the current bundle. Badges,
            // discount and features do not depend on VAT, so they are left alone.
            binding.customPlansVATToggle.setOnCheckChangeListener {
                updatePriceView(getSelectedPrice())
            }

            // Any tap on a wheel ends the shake hint early, so the hint does not move the wheel
            // while the user scrolls it.
            onClick(
                binding.wheelLocal,
                binding.wheelData,
                binding.wheelInternational
            ) {
                stopWheelsShakeAnimation()
            }
        }
    }


    override fun setupView() {
        // The account number comes from the flow session's params. A missing key gives null, and
        // that null is passed on to the fetch.
        val parsedNumberTail =
            VirginApp.getFlowSession().params["account_number"] as String?

        viewModel.fetchProductsAndPlans(
            numberDetails,
            parsedNumberTail,
            showLockedPlan
        )
    }

    override fun subscribeUI() {
        with(viewModel) {
            // The progress view is shown while plans load and hidden on completion. On success the
            // loaded CombineProductPlans go to setupAdapters.
            observeState(
                planState,
                onLoading = { binding.viewProgress.show() },
                onSuccess = ::setupAdapters,
                onComplete = { binding.viewProgress.hide() },
            )
            // Each success on actionChannel is a finished save and moves on through continueFlow.
            // While the save is waiting, a loading state with the saving-plan text is shown.
            observeState(
                actionChannel.receiveAsFlow(),
                onSuccess = {
                    continueFlow()
                },
                loadingData = LoadingData(body = R.string._saving_your_plan)
            )
        }
    }

    /**
     * Each wheel gets its own adapter over a copied ArrayList of its plans. Only the data adapter
     * uses the adapter's default item layout.
     */
    private fun setupAdapters(data: CombineProductPlans) {
        // An overshoot tension of 0.5 makes a wheel run slightly past its target item before it
        // settles.
        val inInterpolator: Interpolator = OvershootInterpolator(0.5F)

        val dataPlanAdapter = PlanSpinnerAdapter(activity).apply {
            setPlans(ArrayList(data.dataPlans))
            setRecommendedColor(requireContext().getColorCompat(R.color.DARK_GRAY))
            setDefaultColor(requireContext().getColorCompat(R.color.MID_GRAY))
        }

        val localPlanAdapter =
            PlanSpinnerAdapter(activity, R.layout.spinner_item_plan_build_your_own_v3)
                .apply {
                    setPlans(ArrayList(data.localPlans))
                    setRecommendedColor(requireContext().getColorCompat(R.color.DARK_GRAY))
                    setDefaultColor(requireContext().getColorCompat(R.color.MID_GRAY))
                }

        val internationalAdapter =
            PlanSpinnerAdapter(activity, R.layout.spinner_item_plan_build_your_own_v3)
                .apply {
                    setPlans(ArrayList(data.internationalPlans))
                    setRecommendedColor(requireContext().getColorCompat(R.color.DARK_GRAY))
                    setDefaultColor(requireContext().getColorCompat(R.color.MID_GRAY))
                }

        // One listener serves all three wheels and tells them apart by view tag. "data" and
        // "international" map to their types, and any other tag maps to LOCAL. A null tag is
        // ignored.
        val onWheelScrollListener = object : OnWheelScrollListener {

            override fun onScrollingFinished(state: AbstractWheel?) {
                val type = state?.tag ?: return
                updateUI(
                    when (type) {
                        "data" -> PlanType.DATA
                        "international" -> PlanType.INTERNATIONAL
                        else -> PlanType.LOCAL
                    }
                )
            }

            // Hides the unit label of the wheel being scrolled, because it still describes the old
            // item. updateWheels shows it again once scrolling finishes.
            override fun onScrollingStarted(state: AbstractWheel?) {
                val type = state?.tag ?: return

                binding.apply {
                    when {
                        type == "local" -> {
                            labelLocalPlanUnit.setInvisible()
                        }

                        type == "data" -> {
                            labelDataPlanUnit.setInvisible()
                        }

                        type == "international" -> {
                            labelInternationalPlanUnit.setInvisible()
                        }
                    }
                }

            }
        }

        // Each wheel shows five items and shares the same interpolator and scroll listener.
        binding.apply {
            wheelLocal.setViewAdapter(localPlanAdapter)
            wheelLocal.setVisibleItems(5)
            wheelLocal.setInterpolator(inInterpolator)
            wheelLocal.addScrollingListener(onWheelScrollListener)
            wheelData.setViewAdapter(dataPlanAdapter)
            wheelData.setVisibleItems(5)
            wheelData.setInterpolator(inInterpolator)
            wheelData.addScrollingListener(onWheelScrollListener)
            wheelInternational.setViewAdapter(internationalAdapter)
            wheelInternational.setVisibleItems(5)
            wheelInternational.setInterpolator(inInterpolator)
            wheelInternational.addScrollingListener(onWheelScrollListener)

            // First refresh once the adapters are set. updateUI reads all three wheels whatever
            // type is given; the type only chooses which plan id feeds the locked-plan check.
            updateUI(PlanType.DATA)
        }

        // Runs after the adapters are attached, because bindWheels sets currentItem on the wheels.
        preselectPlan(data.savedPlans)
    }

    /**
     * Takes the plans of the first saved number entry and moves the wheels to them. If the list is
     * non-empty but the first entry has no plans, it returns without the shake hint.
     */
    private fun preselectPlan(savedPlans: SavedPlans?) {
        val numbersPlans = savedPlans?.numbersPlans

        if (!numbersPlans.isNullOrEmpty()) {
            val plansIds = numbersPlans
                .getOrNull(0)
                ?.plans
                ?.map { it.id }
                ?.toIntArray()

            if (plansIds != null) {
                bindWheels(plansIds)
                updateUI(PlanType.DATA)
            }
            return
        }
        // Reached only when there are no saved plans, so the shake hint shows the user the wheels
        // can be scrolled.
        startWheelsShakeAnimationIfHasNot()
    }

    /**
     * The price is read before setupLockedPlan may rebind the wheels. updateWheels runs after it,
     * so the unit labels show the final positions.
     */
    private fun updateUI(selectedWheel: PlanType) {
        val planId = getSelectedPlan(selectedWheel).id
        val price = getSelectedPrice()
        val isLocked = setupLockedPlan(planId, price)
        // Reward lookups use only the first entry of productAvailablePlans.
        val plans = viewModel.currentState.productAvailablePlans.first()

        updateWheels()
        updatePriceView(price)
        updatePromotions(price, plans)
        updatePlanFeatures(isLocked, price?.isEligibleForDataCarryOver == true)

        setupFreePlanBadges(price, plans)
    }

    private fun setupFreePlanBadges(price: PackPrice?, plans: ProductAvailablePlans) {
        // Without a matching bundle, the badges keep whatever they showed before.
        price ?: return

        val rewardsSelectedPlans = getRewardsCollection(price, plans)
        val isEligibleForDataCarryOver = price.isEligibleForDataCarryOver
        // Data counts as unlimited when the bundle allows data carry-over and the free data reward
        // total is zero or less. For example, eligible with a total of 0 is unlimited; eligible
        // with a total of 5 is not.
        val isDataUnlimited = isEligibleForDataCarryOver &&
                rewardsSelectedPlans.getFreePlanRewardsTotalValue(ProductPlanType.DATA) <= 0

        binding.viewFreePlanBadgeLocal.setAmount(
            rewardsSelectedPlans.getFreePlanRewardsTotalValue(ProductPlanType.VOICE_LOCAL),
            ProductPlanType.VOICE_LOCAL,
            false,
            false
        )

        binding.viewFreePlanBadgeData.setAmount(
            rewardsSelectedPlans.getFreePlanRewardsTotalValue(ProductPlanType.DATA),
            ProductPlanType.DATA,
            isDataUnlimited,
            isEligibleForDataCarryOver
        )

        // The listener is replaced on every refresh and captures that refresh's isDataUnlimited.
        // When that is false, taps on the badge do nothing.
        binding.viewFreePlanBadgeData.setOnClickListener {
            if (isDataUnlimited) {
                activity?.let { activity ->
                    DataCarryOverInfoDialogFragment.newInstance()
                        .show(activity.supportFragmentManager, DataCarryOverInfoDialogFragment.getTag())
                }
            }
        }

        binding.viewFreePlanBadgeInternational.setAmount(
            rewardsSelectedPlans.getFreePlanRewardsTotalValue(ProductPlanType.VOICE_INTERNATIONAL),
            ProductPlanType.VOICE_INTERNATIONAL,
            false,
            false
        )
    }

    /**
     * Returns an empty collection when price is null. Otherwise the product's rewards are filtered
     * through the bundle's getRewards, and only its nonUserPromotionRewards are collected.
     */
    private fun getRewardsCollection(
        price: PackPrice?,
        plans: ProductAvailablePlans
    ): RewardsCollection {
        val rewards = RewardsCollection()

        price ?: return rewards
        val packRewards =
            price.getRewards(price.getRewards(plans.rewards))

        packRewards.nonUserPromotionRewards.let(rewards::addAll)
        return rewards
    }

    /**
     * Runs only after a save succeeds. It first reports the three selected plans, the bundle and
     * its rewards to the view model's tracking.
     */
    private fun continueFlow() {
        val plans = viewModel.currentState.productAvailablePlans.first()
        val price: PackPrice? = getSelectedPrice()
        viewModel.trackSignupPlan(
            getSelectedPlan(PlanType.LOCAL),
            getSelectedPlan(PlanType.DATA),
            getSelectedPlan(PlanType.INTERNATIONAL),
            price,
            getRewardsCollection(price, plans)
        )
        // These flags tell the rest of the flow that a minor plan was chosen and no device add-on
        // applies. FlowFlagHelper receives the same map before proceed, so any entry it adds
        // travels with them.
        val flowMap = HashMap<String, Any?>().apply {
            put("is_eligible_for_device_addon", false)
            put("is_minor_plan_selected", true)
        }
        FlowFlagHelper.updateMoiPassportFlag(flowMap)
        VirginApp.getFlowSession().proceed(activity, flowMap)
    }

    /**
     * Builds a probe PackPrice from the selected ids and returns the first bundle equal to it, so
     * the match depends on PackPrice's equality. Returns null when no bundle matches the
     * combination.
     */
    private fun getSelectedPrice(): PackPrice? {
        val selectedItem = PackPrice(getSelectedIds())

        return viewModel.currentState.productAvailablePlans.first().packPrices.firstOrNull { it == selectedItem }
    }

    /**
     * The ids are in data, local, international order. savePlan uses local, data, international
     * for the saved string.
     */
    private fun getSelectedIds(): List<Int> {
        return mutableListOf<Int>().apply {
            add(getSelectedPlan(PlanType.DATA).id)
            add(getSelectedPlan(PlanType.LOCAL).id)
            add(getSelectedPlan(PlanType.INTERNATIONAL).id)
        }
    }

    /**
     * Each wheel's currentItem indexes straight into the matching currentState list. This needs
     * those lists in the same order as the adapters filled in setupAdapters.
     */
    private fun getSelectedPlan(planType: PlanType): PlanDetails {
        with(viewModel.currentState) {
            return when (planType) {
                PlanType.LOCAL -> localPlans[binding.wheelLocal.currentItem]
                PlanType.DATA -> dataPlans[binding.wheelData.currentItem]
                PlanType.INTERNATIONAL -> internationalPlans[binding.wheelInternational.currentItem]
            }
        }
    }

    /**
     * Keeps the three selections from before any rebinding, so it can tell which wheels a lock
     * moved and play the lock animation only on those.
     */
    private fun setupLockedPlan(selectedPlanId: Int, price: PackPrice?): Boolean {
        if (!showLockedPlan) {
            return false
        }
        val isTrigger = isLockedPlanTrigger(selectedPlanId)
        val oldLocalPlan = getSelectedPlan(PlanType.LOCAL)
        val oldDataPlan = getSelectedPlan(PlanType.DATA)
        val oldInternationalPlan = getSelectedPlan(PlanType.INTERNATIONAL)

        if (isTrigger) {
            this.bindWheels(getLockedPlan(selectedPlanId))
        }

        with(binding) {
            if (oldLocalPlan != getSelectedPlan(PlanType.LOCAL)) {
                animationViewLockLocal.playAnimation()
            }

            if (oldDataPlan != getSelectedPlan(PlanType.DATA)) {
                animationViewLockData.playAnimation()
            }

            if (oldInternationalPlan != getSelectedPlan(PlanType.INTERNATIONAL)) {
                animationViewLockInternational.playAnimation()
            }

            // Lock layouts become invisible rather than gone, so they keep their space. The info
            // container shows only for a trigger with a known bundle that is not eligible for data
            // carry-over.
            layoutLock1.setVisibleOrInvisible(isTrigger)
            layoutLock2.setVisibleOrInvisible(isTrigger)
            containerLockInfo.setVisibleOrGone(isTrigger && price != null && !price.isEligibleForDataCarryOver)
        }
        return isTrigger
    }

    /**
     * True when some locked group lists this id among its plans and also names it as its trigger.
     */
    private fun isLockedPlanTrigger(selectedId: Int) =
        viewModel.currentState.lockedPlans.any { it.plansIds.contains(selectedId) && it.lockTriggerPlanId == selectedId }

    /**
     * Returns the ids of the group that this id triggers, or an empty array when no group matches.
     */
    private fun getLockedPlan(selectedId: Int) =
        viewModel.currentState.lockedPlans.find { it.plansIds.contains(selectedId) && it.lockTriggerPlanId == selectedId }?.plansIds?.toIntArray()
            ?: intArrayOf()

    /**
     * Each wheel moves to the first plan in its list whose id is in the set. For example, with ids
     * [12, 40, 7], the local wheel goes to the index of whichever local plan has id 12, 40 or 7.
     */
    private fun bindWheels(plansIds: IntArray) {
        val currentState = viewModel.currentState

        val localIndex = currentState.localPlans.indexOfFirst { plansIds.contains(it.id) }
        val dataIndex = currentState.dataPlans.indexOfFirst { plansIds.contains(it.id) }
        val internationalIndex =
            currentState.internationalPlans.indexOfFirst { plansIds.contains(it.id) }

        binding.wheelLocal.currentItem = localIndex
        binding.wheelData.currentItem = dataIndex
        binding.wheelInternational.currentItem = internationalIndex
    }

    /**
     * Shows again the unit labels hidden in onScrollingStarted, now with text for the settled
     * plans.
     */
    private fun updateWheels() = with(binding) {
        labelLocalPlanUnit.text = getSelectedPlan(PlanType.LOCAL).unitFormattedLong
        labelLocalPlanUnit.setVisible()
        labelDataPlanUnit.text = getSelectedPlan(PlanType.DATA).unitFormattedLong
        labelDataPlanUnit.setVisible()
        labelInternationalPlanUnit.text =
            getSelectedPlan(PlanType.INTERNATIONAL).unitFormattedLong
        labelInternationalPlanUnit.setVisible()

        // An international plan with value 0 gets the rates wording; any other value gets the
        // countries wording.
        if (getSelectedPlan(PlanType.INTERNATIONAL).value == 0f) {
            labelInternationalRates.setText(R.string.Generic_PlanSelector_Button_IntRates_Lowercased)
        } else {
            labelInternationalRates.setText(R.string.Generic_PlanSelector_Button_IntCountries_Lowercased)
        }
    }

    /**
     * Logs the click, then opens the country list on the ALL_COUNTRIES tab when the international
     * value is 0, otherwise on ROAMING.
     */
    fun onInternationalRatesClick() {
        AnalyticsTracker.logEvent2("button_clicked", AnalyticsParam("item_text", "Rates"))

        val selectedTab = if (getSelectedPlan(PlanType.INTERNATIONAL).value == 0f) {
            CountryListTab.ALL_COUNTRIES
        } else {
            CountryListTab.ROAMING
        }

        CountryListComposeDialogFragment(selectedTab)
            .show(parentFragmentManager, "country_list")
    }

    /**
     * Sends the ids joined by commas in local, data, international order, for example "12,40,7".
     * The number tail here comes from numberDetails, not the flow-session param used in setupView.
     */
    private fun savePlan() {
        val selectedPlanIds = ArrayList<Int>().apply {
            add(getSelectedPlan(PlanType.LOCAL).id)
            add(getSelectedPlan(PlanType.DATA).id)
            add(getSelectedPlan(PlanType.INTERNATIONAL).id)
        }.toList()
        val numberTail = numberDetails?.mobileNumber?.number

        // The product code is null when currentState has no product.
        viewModel.requestSavePlan(
            parsedNumberTail = numberTail,
            plans = TextUtils.join(",", selectedPlanIds),
            currentProductId = viewModel.currentState.product?.productCode
        )
    }

    /**
     * The wheels shake in a stagger: data at 0 ms, local at 300 ms, international at 500 ms. Each
     * wheel and its unit label share a delay, so they move together.
     */
    private fun startWheelsShakeAnimationIfHasNot() {
        if (shakeAnimatorSet != null) return
        val binding = this.binding

        shakeAnimatorSet = AnimatorSet()

        shakeAnimatorSet?.apply {
            playTogether(
                viewModel.createShakeAnimator(binding.wheelData, 0),
                viewModel.createShakeAnimator(binding.labelDataPlanUnit, 0),
                viewModel.createShakeAnimator(binding.wheelLocal, 300),
                viewModel.createShakeAnimator(binding.labelLocalPlanUnit, 300),
                viewModel.createShakeAnimator(binding.wheelInternational, 500),
                viewModel.createShakeAnimator(binding.labelInternationalPlanUnit, 500)
            )
            // AnimatorSet passes this 3000 ms duration to every child animator.
            duration = 3000
            addListener(AnimationResetListener(binding))
            start()
        }
    }

    /**
     * end() jumps the set to its end and fires onAnimationEnd, so the reset listener returns the
     * views to rest. Nothing happens when the set was never built or has finished.
     */
    private fun stopWheelsShakeAnimation() {
        if (shakeAnimatorSet?.isRunning == true) {
            shakeAnimatorSet?.end()
        }
    }

    private fun updatePriceView(price: PackPrice?) {
        price ?: return

        with(binding) {
            // Starts a delayed transition on the root, so the text changes below animate.
            TransitionManager.beginDelayedTransition(constraintRoot)
            val totalPriceWithVat = customPlansVATToggle.isChecked

            // The checked VAT toggle selects the VAT-inclusive strings; unchecked selects the
            // strings without VAT. The same choice applies to both the original and the current
            // price.
            originalPriceLabel.text = getString(
                R.string.label_price,
                if (totalPriceWithVat)
                    price.packagePrice.totalOriginalPrice.totalPriceFormatted
                else
                    price.packagePrice.totalOriginalPrice.originalPriceWithoutVATFormatted
            )

            monthlyPlanPriceLabel.text = getString(
                R.string.label_price,
                if (totalPriceWithVat)
                    price.packagePrice.totalPrice.totalPriceFormatted
                else
                    price.packagePrice.totalPrice.originalPriceWithoutVATFormatted
            )
        }
    }

    /**
     * The discount is a fraction, so it is multiplied by 100 for display. For example, 0.15
     * becomes formatDecimal(15.0).
     */
    private fun updatePromotions(price: PackPrice?, plans: ProductAvailablePlans) {
        price ?: return

        val discountReward = getRewardsCollection(price, plans).priceDiscountReward

        with(binding) {
            if (discountReward != null) {
                labelDiscount.text = getString(
                    R.string.label_commitment_discount,
                    FormatUtils.formatDecimal((discountReward.value * 100f).toDouble())
                )
                labelDiscount.setVisible()
            } else {
                labelDiscount.setGone()
            }
        }
    }

    /**
     * The feature list is rebuilt on every refresh. Clearing the layout first keeps entries from
     * piling up.
     */
    private fun updatePlanFeatures(isLockedPlan: Boolean, isEligibleForDataCarryOver: Boolean) {
        val activity = requireActivity()
        val binding = binding

        binding.planDynamicFeaturesLayout.removeAllViews()
        val lokaliseResources = LokaliseResources(activity)

        // Looks up localized keys with suffixes 0 to 6.
        val featureCount = 7

        val shouldShowAnghami = BusinessConfigManager.getInstance().config.isAnghamiEnabled() && !isLockedPlan
        val shouldShowCarryOver = isEligibleForDataCarryOver

        // For i = 3, a locked plan looks up "Generic_PlanFeatures_ValuePlans_Label_3", and any
        // other plan looks up "Generic_PlanFeatures_Commitment0_Label_3".
        for (i in 0 until featureCount) {
            val featureResId = if (isLockedPlan) {
                String.format(Locale.US, "Generic_PlanFeatures_ValuePlans_Label_%d", i)
            } else {
                String.format(Locale.US, "Generic_PlanFeatures_Commitment%d_Label_%d", 0, i)
            }

            val textFeature = lokaliseResources.getString(featureResId)

            // Empty or missing translations are skipped, so gaps in the numbering just produce
            // fewer rows.
            if (!TextUtils.isEmpty(textFeature)) {
                val context = context

                // Create a new TextView
                val feature = TextView(context)

                feature.text = textFeature
                // Each row gets the same font, a 13sp text size, and a small green tick at the
                // start with 8dp padding.
                feature.typeface = ResourcesCompat.getFont(requireContext(), R.font.tajawal_regular)
                feature.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

                feature.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_green_tick_small,
                    0,
                    0,
                    0
                )
                feature.compoundDrawablePadding = DimensionUtils.dpToPx(8f, context).toInt()


                // The row must be added before its layoutParams are read, since they are created
                // by the parent and cast to LinearLayout.LayoutParams.
                binding.planDynamicFeaturesLayout.addView(feature)

                // Set layout params for the new TextView
                val featureLayout = feature.layoutParams as LinearLayout.LayoutParams
                // Gives each row a 10dp top margin.
                featureLayout.topMargin = DimensionUtils.dpToPx(10f, context).toInt()
                feature.layoutParams = featureLayout
            }


            // The feature label gated by business config shows when config enables it and the plan
            // is not locked. The carry-over label shows when the bundle allows data carry-over.
            binding.anghamiFeatureLabel.setVisibleOrGone(shouldShowAnghami)
            binding.carryoverFeatureLabel.setVisibleOrGone(shouldShowCarryOver)

        }
    }

    /**
     * Like the two handlers below, it opens an info dialog on the activity's
     * supportFragmentManager and does nothing when no activity is attached.
     */
    private fun onCarryOverFeatureClick() {
        activity?.let { activity ->
            DataCarryOverInfoDialogFragment.newInstance(
            ).show(activity.supportFragmentManager, DataCarryOverInfoDialogFragment.getTag())
        }
    }

    private fun onEntertainerFeatureClick() {
        activity?.let { activity ->
            EntertainerInfoDialogFragment.create(R.string.s10_21_2_Plan_EntertainerPopup_Label_Title)
                .show(activity.supportFragmentManager, EntertainerInfoDialogFragment.TAG)
        }
    }

    private fun onAnghamiFeatureClick() {
        activity?.let { activity ->
            PlanOfferAnghamiDialogFragment
                .newInstance()
                .show(activity.supportFragmentManager, PlanOfferAnghamiDialogFragment.TAG)
        }
    }

    /**
     * Shows or hides the features section with a transition and swaps the end arrow icon: up when
     * open, down when closed.
     */
    private fun onTogglePlanFeatures(visible: Boolean) {
        with(binding) {
            TransitionManager.beginDelayedTransition(constraintRoot)
            planFeaturesLayout.setVisibleOrGone(visible)
            planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0, if (visible) R.drawable.ic_disclose_up_red else R.drawable.ic_disclose_down_red,
                0
            )
        }
    }


    /**
     * Confirming calls savePlan. Cancelling only closes the popup, leaving the selection
     * untouched.
     */
    private fun showMinorActivation() {
        DialogFactory.showDialogWithCancel(
            requireActivity(),
            getString(R.string.s12_5_Plan_Custom_MinorPopup_Label_Title),
            getString(R.string.s12_5_Plan_Custom_MinorPopup_Label_Body),
            getString(R.string.s12_5_Plan_Custom_MinorPopup_Button_Confirm),
            {
                savePlan()
            },
            getString(R.string.s12_5_Plan_Custom_MinorPopup_Button_Cancel)
        )
    }

    // Puts the shaken wheels and labels back to their resting position
    private class AnimationResetListener(
        private val binding: DialogMinorsPlanSelectionBinding
    ) : AnimatorListenerAdapter() {

        /**
         * Runs both when the shake finishes on its own and when stopWheelsShakeAnimation calls
         * end().
         */
        override fun onAnimationEnd(animation: Animator) {
            binding.wheelData.translationX = 0f
            binding.labelDataPlanUnit.translationX = 0f
            binding.wheelLocal.translationX = 0f
            binding.labelLocalPlanUnit.translationX = 0f
            binding.wheelInternational.translationX = 0f
            binding.labelInternationalPlanUnit.translationX = 0f
        }
    }

    companion object {
        /**
         * Argument key shared by newInstance and the numberDetails getter.
         */
        const val EXTRA_NUMBER_DETAILS = "NUMBER_DETAILS"

        /**
         * numberDetails may be null. In that case the numberDetails getter also yields null.
         */
        fun newInstance(
            numberDetails: NumberDetails?
        ) = MinorsPlanSelectionDialog().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_NUMBER_DETAILS, numberDetails)
            }
        }
    }
}
