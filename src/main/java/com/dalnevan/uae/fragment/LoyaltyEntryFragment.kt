/*
 * Shows the loyalty entry screen: a points gauge, the estimated cashback and two options, spend
 * rewards and get more points, whose state follows the profile's eligibility and lock reason. On
 * view creation the balance for the stored number is requested first. Whether that request
 * succeeds, fails or is skipped, adjustViews then either draws the screen from a profile and tiers
 * passed in the arguments, or fetches the profile and then the tiers in sequence.
 * adjustInfoPopupState sets two shared flags that adjustPointOptions reads to grey out or wire up
 * each option. The tiers-success and balance callbacks store their data before returning early
 * when isHolderActivityAlive is false.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.AccountFrozenActivity
import com.dalnevan.uae.activity.LoyaltyActivity
import com.dalnevan.uae.activity.LoyaltyHistoryActivity
import com.dalnevan.uae.activity.PaymentFailedActivity
import com.dalnevan.uae.activity.ResumePlanActivity
import com.dalnevan.uae.activity.UpdatePlanActivity
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentLoyaltyEntryBinding
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.FormatUtils as DateFormatter
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.PlanCache
import com.dalnevan.uae.util.ProgressDialogs
import com.dalnevan.uae.util.ViewUtils2
import com.dalnevan.uae.view.LoyaltyHowItWorkView
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * profile, tiers and balance are lateinit and are filled from the arguments or from network
 * callbacks. Code that reads them either checks isInitialized or runs only after adjustViews or
 * the tiers callback has both profile and tiers.
 */
@StabilityInferred(parameters = 0)
class LoyaltyEntryFragment : BaseBindingFragment<FragmentLoyaltyEntryBinding>() {
    /**
     * Set in onFirstLaunch only when both argument keys are present, otherwise by the profile
     * request's success callback.
     */
    private lateinit var profile: LoyaltyProfile
    /**
     * Set in onFirstLaunch together with profile, otherwise by the tiers request's success
     * callback, which runs after the profile arrives.
     */
    private lateinit var tiers: LoyaltyTiers
    /**
     * Assigned only by a successful balance response.
     */
    private lateinit var balance: Balance
    /**
     * Created by showProgress on first use and reused afterwards. hideProgress only hides it, and
     * onDestroy dismisses it and clears the reference.
     */
    private var progressDialog: LoadingDialog? = null
    /**
     * Both flags start true. Only the locked and not-eligible branches of adjustInfoPopupState
     * change them, and adjustPointOptions reads them afterwards.
     */
    private var isSpendRewardsEnable = true
    private var isGetMorePointEnable = true

    /**
     * The constructor reference's three parameters match inflater, parent and attach flag, so the
     * base class can build the binding from it.
     */
    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentLoyaltyEntryBinding>
        get() = FragmentLoyaltyEntryBinding::inflate

    /**
     * Fixed help slug handed to the base fragment.
     */
    override val helpLinkSlug: String?
        get() = "what-are-virgin-mobile-rewards"

    override fun onFirstLaunch() {
        super.onFirstLaunch()
        // Both keys must be present. If either is missing, neither field is set and adjustViews
        // later fetches both over the network. A key that is present but holds null throws at the
        // !!.
        arguments?.apply {
            if (containsKey(LoyaltyActivity.PROFILE_EXTRA_KEY) && containsKey(
                    LoyaltyActivity.TIERS_EXTRA_KEY
                )
            ) {
                profile = getParcelable(
                    LoyaltyActivity.PROFILE_EXTRA_KEY
                )!!
                tiers = getParcelable(
                    LoyaltyActivity.TIERS_EXTRA_KEY
                )!!
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The balance request runs before anything is drawn. adjustViews is reached only from the
        // balance callbacks or from the no-number branch.
        getCurrentBalance()
        AnalyticsTracker.logEvent2("loyalty_balance_viewed")

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The Up button finishes the host activity. The item is still passed to super, and
                // super's result is returned.
                activity?.finish()
            }

            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Second step of the fetch chain, started only from the profile success callback. Its own
     * callback draws the screen.
     */
    private fun getLoyaltyTiers() {
        ApiClient2.createLoyaltyService(context).loyaltyTiers.enqueue(
            loyaltyTiersCallback
        )
    }

    private fun getLoyaltyProfile() {
        // The progress dialog stays up across both the profile and tiers requests. It is hidden by
        // the tiers success or by either error callback.
        showProgress()
        ApiClient2.createLoyaltyService(context).profile.enqueue(
            loyaltyProfileCallback
        )
    }

    private fun getCurrentBalance() {
        val currentNumber = NumberStore.getSimDetails().mobileNumber.number
        // The dialog belongs to the callback and is shown only when a request is sent.
        // With no primary number no request is sent, so neither balance callback runs.
        if (currentNumber != null) {
            currentBalanceCallback.showDialogWithTitle(
                requireActivity(), R.string._loading, R.string._please_wait
            )
            ApiClient2.createBalanceService(activity).getCurrentBalance(currentNumber)
                .enqueue(currentBalanceCallback)
        } else {
            // With no number to query, the screen is built without a balance, so balance stays
            // uninitialised.
            adjustViews()
        }

    }

    private fun adjustViews() {
        // A profile and tiers from the arguments are used as they are. Otherwise both are loaded,
        // profile first, because getLoyaltyTiers is started from the profile callback.
        if (this::profile.isInitialized && this::tiers.isInitialized) {
            setupViews()
            setupGauge()
        } else {
            getLoyaltyProfile()
        }

    }

    private fun hideProgress() {
        progressDialog?.hide()
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    /**
     * Requires both profile and tiers to be initialised.
     */
    private fun setupViews() {
        setupListeners()
        // The estimated cashback is converted to a double and formatted as an amount.
        binding.etaCashback.text = getString(
            R.string.label_loyalty_eta_cashback, DateFormatter.formatAmount(
                profile.data.estimatedCashback.toDouble()
            )
        )
        // The date comes from the cached plan renewal date, not from the profile.
        binding.etaCashbackDate.text = getString(
            R.string.label_loyalty_eta_cashback_date,
            DateFormatter.formatDateDotted(PlanCache.getRenewalDate())
        )
        // Must run after the listeners are set, since it ends by calling adjustPointOptions with
        // the flags it just chose.
        adjustInfoPopupState()
        // The !! throws if the host has no support action bar.
        getSupportActionBar()!!.title =
            getString(R.string.s2_13_Loyalty_MorePoints_NavBar_Title)
    }

    private fun adjustInfoPopupState() {
        val currentTier = tiers.currentTier(profile.data.currentTierId)
        // For the highest tier nextTier is the current tier itself, so any cashback percentage
        // shown below is the current one.
        val nextTier = if (profile.data.isHighestTier) {
            currentTier
        } else {
            tiers.nextTier(currentTier.id)
        }
        binding.apply {
            // Eligible and locked: hide the labels, show the lock panel, dim the gauge, then pick
            // the text, tap target and option states by lock reason.
            if (profile.data.eligible) {
                if (profile.data.locked) {
                    labelsContainer.visibility = View.GONE
                    lockedContainer.visibility = View.VISIBLE
                    pointView.alpha = 0.4f
                    when (profile.data.lockedStateReason) {
                        LoyaltyProfile.Data.LockStateReason.GRACE_PERIOD -> {
                            ViewUtils2.setInfoText(
                                getString(
                                    R.string.label_loyalty_info_grace_period,
                                    profile.data.formattedGracePeriodDate(),
                                    DateFormatter.formatAmount(
                                        profile.data.estimatedCashback.toDouble()
                                    )
                                ),
                                infoPopupLabel
                            )
                            // The host is finished before the payment screen opens, so going back
                            // does not return to this activity.
                            infoPopupLabel.setOnClickListener {
                                activity?.finish()
                                startActivity(
                                    Intent(
                                        activity,
                                        PaymentFailedActivity::class.java
                                    )
                                )
                            }
                            isSpendRewardsEnable = false
                            isGetMorePointEnable = false

                        }

                        LoyaltyProfile.Data.LockStateReason.PAUSED -> {
                            ViewUtils2.setInfoText(
                                getString(R.string.label_loyalty_info_paused), infoPopupLabel
                            )
                            // The host is finished first, and the resume screen is started through
                            // the activity reference.
                            infoPopupLabel.setOnClickListener {
                                activity?.finish()
                                activity?.startActivity(
                                    Intent(
                                        activity,
                                        ResumePlanActivity::class.java
                                    )
                                )
                            }
                            isSpendRewardsEnable = false
                            isGetMorePointEnable = false

                        }

                        LoyaltyProfile.Data.LockStateReason.SUSPENDED -> {
                            ViewUtils2.setInfoText(
                                getString(R.string.label_loyalty_info_suspended), infoPopupLabel
                            )
                            // Unlike the grace and paused cases, the host is not finished. The
                            // blocking day count from NumberStore goes along as an extra.
                            infoPopupLabel.setOnClickListener {
                                val intent = Intent(activity, AccountFrozenActivity::class.java)
                                intent.putExtra(
                                    "REMAINING_DAYS_TO_TERMINATE", NumberStore.getBlockingDays()
                                )
                                activity?.startActivity(intent)
                            }
                            isSpendRewardsEnable = false
                            isGetMorePointEnable = false

                        }

                        LoyaltyProfile.Data.LockStateReason.PAYG -> {
                            ViewUtils2.setInfoText(
                                getString(R.string.label_loyalty_info_not_eligible), infoPopupLabel
                            )
                            infoPopupLabel.setOnClickListener {
                                startActivity(
                                    Intent(
                                        activity, UpdatePlanActivity::class.java
                                    )
                                )
                            }
                            // A pay-as-you-go profile can still spend what it has already
                            // accumulated: 0f disables spending, while 12.5f enables it.
                            isSpendRewardsEnable = profile.data.accumulatedCashback > 0f
                            isGetMorePointEnable = false
                        }

                        else -> {

                        }
                    }

                    // Every locked reason, including ones with no branch, gets the blue info icon.
                    infoIcon.setImageResource(R.drawable.ic_hex_info_blue)
                } else {
                    // Unlocked: the flags are left unchanged, so on the first build both options
                    // stay enabled.
                    labelsContainer.visibility = View.VISIBLE
                    lockedContainer.visibility = View.GONE
                    // A tier that starts at zero points gets its own wording. For example,
                    // maxPoints 100 and currentPoints 40 show 60 points needed for the next tier's
                    // percentage.
                    if (currentTier.minPoints == 0) {
                        infoPopupLabel.text = getString(
                            R.string.label_loyalty_info_no_tier,
                            currentTier.maxPoints - profile.data.currentPoints,
                            nextTier.cashbackPercentage
                        )
                    } else {
                        // The two branches cover both values of isHighestTier. The highest tier
                        // gets fixed text with no numbers.
                        when {
                            profile.data.isHighestTier -> {
                                infoPopupLabel.text =
                                    getString(R.string.label_loyalty_info_highest_tier)
                            }

                            !profile.data.isHighestTier -> {
                                infoPopupLabel.text = getString(
                                    R.string.label_loyalty_info_not_highest_tier,
                                    currentTier.maxPoints - profile.data.currentPoints,
                                    nextTier.cashbackPercentage
                                )
                            }

                        }
                    }

                    infoIcon.setImageResource(R.drawable.ic_loyalty_info_bulb)
                }
            } else {
                // Not eligible: the lock panel shows the not-eligible text, and both options are
                // turned off before adjustPointOptions runs.
                ViewUtils2.setInfoText(
                    getString(R.string.label_loyalty_info_not_eligible), infoPopupLabel
                )
                lockedContainer.visibility = View.VISIBLE
                labelsContainer.visibility = View.GONE
                pointView.alpha = 0.4f
                isSpendRewardsEnable = false
                isGetMorePointEnable = false
                // Opens the plan update, then swaps the label to the lock reason and disables both options
                infoPopupLabel.setOnClickListener {
                    startActivity(
                        Intent(
                            activity, UpdatePlanActivity::class.java
                        )
                    )

                    // Each setOnClickListener below replaces this outer listener, so a second tap
                    // follows the lock reason rather than opening the plan update again.
                    when (profile.data.lockedStateReason) {
                        LoyaltyProfile.Data.LockStateReason.GRACE_PERIOD -> {
                            ViewUtils2.setInfoText(
                                getString(
                                    R.string.label_loyalty_info_grace_period,
                                    profile.data.formattedGracePeriodDate(),
                                    DateFormatter.formatAmount(
                                        profile.data.estimatedCashback.toDouble()
                                    )
                                ),
                                infoPopupLabel
                            )
                            infoPopupLabel.setOnClickListener {
                                activity?.finish()
                                startActivity(
                                    Intent(
                                        activity,
                                        PaymentFailedActivity::class.java
                                    )
                                )
                            }
                            isSpendRewardsEnable = false
                            isGetMorePointEnable = false

                        }

                        LoyaltyProfile.Data.LockStateReason.PAUSED -> {
                            ViewUtils2.setInfoText(
                                getString(R.string.label_loyalty_info_paused), infoPopupLabel
                            )
                            infoPopupLabel.setOnClickListener {
                                activity?.finish()
                                activity?.startActivity(
                                    Intent(
                                        activity,
                                        ResumePlanActivity::class.java
                                    )
                                )
                            }
                            isSpendRewardsEnable = false
                            isGetMorePointEnable = false

                        }

                        LoyaltyProfile.Data.LockStateReason.SUSPENDED -> {
                            ViewUtils2.setInfoText(
                                getString(R.string.label_loyalty_info_suspended), infoPopupLabel
                            )
                            infoPopupLabel.setOnClickListener {
                                val intent = Intent(activity, AccountFrozenActivity::class.java)
                                intent.putExtra(
                                    "REMAINING_DAYS_TO_TERMINATE", NumberStore.getBlockingDays()
                                )
                                activity?.startActivity(intent)
                            }
                            isSpendRewardsEnable = false
                            isGetMorePointEnable = false

                        }

                        LoyaltyProfile.Data.LockStateReason.PAYG -> {
                            ViewUtils2.setInfoText(
                                getString(R.string.label_loyalty_info_not_eligible), infoPopupLabel
                            )
                            infoPopupLabel.setOnClickListener {
                                startActivity(
                                    Intent(
                                        activity, UpdatePlanActivity::class.java
                                    )
                                )
                            }
                            isSpendRewardsEnable = profile.data.accumulatedCashback > 0f
                            isGetMorePointEnable = false
                        }

                        else -> {
                        }
                    }
                    // These assignments run after the when, so after the tap both flags are false
                    // even in the PAYG case. adjustPointOptions is not called from this listener,
                    // so the option views keep the state they had when the screen was built.
                    isSpendRewardsEnable = false
                    isGetMorePointEnable = false

                }
            }
        }
        // Applies the flags chosen above to the two options.
        adjustPointOptions()
    }

    private fun adjustPointOptions() {
        binding.apply {

            // A disabled option gets grey-tinted icons and text, and this method attaches no click
            // listener to it.
            if (!isSpendRewardsEnable) {
                spendRewardIcon.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.VERY_LIGHT_GRAY),
                    PorterDuff.Mode.SRC_IN
                )
                spendRewardArrow.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.VERY_LIGHT_GRAY),
                    PorterDuff.Mode.SRC_IN
                )
                spendRewardTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.VERY_LIGHT_GRAY))
                spendRewardBody.setTextColor(ContextCompat.getColor(requireContext(), R.color.VERY_LIGHT_GRAY))
            } else {
                spendRewardsButton.setOnClickListener {
                    // Passes the fetched balance along. balance is assigned only when the balance
                    // request succeeds; until then the tap does nothing.
                    if (!this@LoyaltyEntryFragment::balance.isInitialized) return@setOnClickListener
                    // The Safe Args direction carries profile, tiers and balance to the rewards
                    // screen.
                    findNavController().navigate(
                        LoyaltyEntryFragmentDirections.toLoyaltyRewardsFragment(
                            profile, tiers, balance
                        )
                    )
                }
            }
            if (!isGetMorePointEnable) {
                morePointIcon.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.VERY_LIGHT_GRAY),
                    PorterDuff.Mode.SRC_IN
                )
                morePointArrow.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.VERY_LIGHT_GRAY),
                    PorterDuff.Mode.SRC_IN
                )
                morePointTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.VERY_LIGHT_GRAY))
                morePointBody.setTextColor(ContextCompat.getColor(requireContext(), R.color.VERY_LIGHT_GRAY))
            } else {
                // The more-points screen is opened without arguments.
                morePointButton.setOnClickListener {
                    findNavController().navigate(
                        LoyaltyEntryFragmentDirections.toLoyaltyFragment()
                    )
                }
            }

        }
    }


    private fun setupListeners() {
        binding.apply {
            // Both handlers read tiers and profile when tapped, which is after setupViews has run
            // with both set.
            howItWorkButton.setOnClickListener { onHowItWorkClick() }
            historyButton.setOnClickListener { onHistoryClick() }
        }
    }

    private fun onHowItWorkClick() {
        // The explanation view is built from the full tier list.
        LoyaltyHowItWorkView(requireContext(), tiers).show()
    }

    private fun onHistoryClick() {
        // The profile is passed as a parcelable extra under the history activity's own key.
        startActivity(
            Intent(activity, LoyaltyHistoryActivity::class.java).putExtra(
                LoyaltyHistoryActivity.PROFILE_EXTRA_KEY, profile
            )
        )
    }

    private fun setupGauge() {
        val tier = tiers.currentTier(profile.data.currentTierId)
        binding.pointView.apply {
            // The highest tier shows a plain points label. Other tiers show an "of N points" text
            // using the tier's maxPoints.
            setTotalPointText(if (tier.isHighestTier) getString(R.string.label_points) else getString(
                R.string.label_of_n_points,
                tier.maxPoints,

                ))
            setTiers(tiers)
            // The fill is the progress within the current tier. For minPoints 100, maxPoints 300
            // and currentPoints 150, it is (150-100)/200 = 0.25. The highest tier is always full
            // at 1f, and multiplying by 1f makes the division floating point.
            updateGauge(
                tier.order,
                if (tier.isHighestTier) 1f else (profile.data.currentPoints - tier.minPoints) * 1f / (tier.maxPoints - tier.minPoints),
                tier.isHighestTier,
                profile.data.currentPoints
            )
            // Starts only after the totals, tiers and gauge values are set.
            startAnimation()
        }
    }

    private fun showProgress() {
        // Reuses the dialog from an earlier call because hideProgress only hides it. Otherwise a
        // new one is created with the loading title and message.
        if (progressDialog != null) {
            progressDialog!!.show()
        } else {
            progressDialog = ProgressDialogs.showProgressWithTitle(
                requireContext(),
                getString(R.string._loading),
                getString(R.string._please_wait)
            )
            progressDialog!!.show()
        }
    }

    /**
     * On error, shows an error dialog and hides the progress. On success, stores the profile and
     * chains the tiers request while the progress dialog stays up.
     */
    private val loyaltyProfileCallback: VirginCallback<LoyaltyProfile> =
        object : VirginCallback<LoyaltyProfile>() {
            override fun onError(
                call: Call<LoyaltyProfile>?, body: ResponseBody?, error: VirginError
            ) {
                DialogFactory.errorDialogFor(activity, error)
                hideProgress()
            }

            override fun onSuccess(
                call: Call<LoyaltyProfile>?, response: LoyaltyProfile?, rawResponse: Response<*>?
            ) {
                // The !! throws if a successful response has no body.
                profile = response!!
                getLoyaltyTiers()
            }


        }

    /**
     * Last step of the fetch chain. It hides the progress and draws the screen once both profile
     * and tiers exist.
     */
    private val loyaltyTiersCallback: VirginCallback<LoyaltyTiers> =
        object : VirginCallback<LoyaltyTiers>() {
            override fun onError(
                call: Call<LoyaltyTiers>?, body: ResponseBody?, error: VirginError
            ) {
                DialogFactory.errorDialogFor(activity, error)
                hideProgress()
            }

            override fun onSuccess(
                call: Call<LoyaltyTiers>?, response: LoyaltyTiers?, rawResponse: Response<*>?
            ) {
                // Tiers are stored before the liveness check, so they are kept even when the host
                // is gone and nothing is drawn.
                tiers = response!!
                if (!isHolderActivityAlive) return
                hideProgress()
                setupViews()
                setupGauge()
            }


        }

    /**
     * Its loading dialog is shown by getCurrentBalance through showDialogWithTitle before the
     * request is enqueued.
     */
    private val currentBalanceCallback: VirginCallback<Balance> = object : VirginCallback<Balance>() {
        override fun onError(
            call: Call<Balance>?, body: ResponseBody?, error: VirginError
        ) {
            // If the host is gone, returns before anything. Otherwise shows the error and still
            // builds the screen without a balance.
            if (!isHolderActivityAlive) return
            DialogFactory.errorDialogFor(activity, error)
            adjustViews()
        }

        override fun onSuccess(
            call: Call<Balance>?, response: Balance?, rawResponse: Response<*>?
        ) {
            // Stored before the liveness check, then adjustViews draws from the argument data or
            // starts the profile fetch.
            balance = response!!
            if (!isHolderActivityAlive) return
            adjustViews()
        }
    }

}
